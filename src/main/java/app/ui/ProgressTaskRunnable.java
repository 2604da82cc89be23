/*
 * Runs one step of RdFragment's share flow. Type 1 starts the share, and every other type hides
 * the progress dialog. ShareTask posts type 2 when the RD bitmap fails, which ends up in the
 * default branch.
 */
package app.ui;

import com.dalrotra.sipcalc.common.AppUtils;

public final class ProgressTaskRunnable implements Runnable
{

    public ProgressTaskRunnable(RdFragment fragment,int type)
    {
        this.fragment = fragment;
        this.type=type;
    }
    @Override
    public void run() {
        switch (type)
        {
            case 0:
                String TAG = RdFragment.mypreference;

                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;

            case 1:
                fragment.generateBitmapWithProgressAndShare();
                break;

            default:
                String TAGS = RdFragment.mypreference;
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }
    public final RdFragment fragment;

    public final int type;
}
