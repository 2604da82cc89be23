/*
 * Renders a fragment's view to a PDF and shares it, or hides the progress dialog, depending on the
 * action code fixed at construction. Action 0 passes the fragment's baseView to
 * SIPCalc.createPdfFromView and shares the returned file. Every other action code only hides the
 * progress dialog.
 */
package app.ui;

import android.util.Log;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppUtils;

import java.io.File;

public final class PdfShareTask implements Runnable {
    private final int action;
    private final CompoundInterestFragment fragment;

    public PdfShareTask(CompoundInterestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        CompoundInterestFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Log.e("h", "allGranted :  : " + fragment.baseView.getWidth() + " : " + fragment.baseView.getHeight());
                File file = SIPCalc.createPdfFromView(fragment.getActivity(), fragment.baseView, "CompoundInterest");
                // A null result means no PDF was produced, so nothing is shared and no dialog is
                // touched in this branch.
                if (file != null) {
                    Log.e("h", "shareFile : " + file.getAbsolutePath());
                    SIPCalc.sharePdfFile(fragment.getActivity(), file);
                }
                break;
            default:
                // requireActivity throws if the fragment is no longer attached, unlike the
                // getActivity calls in the PDF branch.
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }
}
