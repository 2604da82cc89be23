/*
 * Deferred action that runs through a Handler for the SIP fragment. Mode 0 logs the base layout's
 * size, then builds and shares a bitmap. Mode 1 and every other mode dismiss the progress dialog.
 */
package app.ui;

import android.util.Log;

import com.dalrotra.sipcalc.common.AppUtils;

public final class DelayedRunnable implements Runnable
{
    public final int mode;
    public final SipFragment owner;

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:

                Log.e(owner.tag, " : " + owner.baseLayout.getWidth() + " : " + owner.baseLayout.getHeight());
                owner.generateBitmapWithProgressAndShare();

                break;
            case 1:

                AppUtils.INSTANCE.hideProgressDialog(owner.requireActivity());

                break;

            default:

                AppUtils.INSTANCE.hideProgressDialog(owner.requireActivity());
        }

    }

    /**
     * mode selects the branch in run. Any value other than 0 or 1 falls to the default, which acts
     * like 1.
     */
    public DelayedRunnable(SipFragment sipFragment, int mode)
    {
        this.mode = mode;
        owner = sipFragment;

    }
}
