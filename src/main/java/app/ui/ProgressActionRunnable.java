/*
 * Runs one step of EmiFragment's share flow on whatever thread posts it. Type 0 starts
 * generateBitmapWithProgressAndShare, and every other type hides the progress dialog.
 */
package app.ui;

import com.dalrotra.sipcalc.common.AppUtils;

public final class ProgressActionRunnable implements Runnable
{
    public ProgressActionRunnable(EmiFragment fragment,int type)
    {
        this.fragment=fragment;
        this.type=type;
    }
    @Override
    public void run() {
        switch (type)
        {
            case 0:
                fragment.generateBitmapWithProgressAndShare();
                break;

            case 1:
                String TAG = EmiFragment.mypreference;

                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time this runs.
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());

                break;

            default:
                String TAGS = EmiFragment.mypreference;
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }
    public final EmiFragment fragment;
    public final int type;
}
