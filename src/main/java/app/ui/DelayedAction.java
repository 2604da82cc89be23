/*
 * Runnable that FdClickListener posts through a Handler to act on an FdFragment after a short
 * delay: code 1 builds and shares the fragment's bitmap, and any other code hides the progress
 * dialog.
 */
package app.ui;

import com.dalrotra.sipcalc.common.AppUtils;

public final class DelayedAction implements Runnable {

    public final int action;
    public final FdFragment fragment;

    public DelayedAction(FdFragment fdFragment, int i) {
        this.action = i;
        this.fragment = fdFragment;
    }


    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
            case 1:
                fragment.generateBitmapWithProgressAndShare();
                break;
            // Code 2, posted after the details list is bound, ends up here.
            default:
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }

}
