/*
 * Runs one of two steps for OneTimeFragment's share flow, chosen by action. Action 0 renders
 * baseLayout into a PDF tagged "OneTime" and shares the file if one was created. Any other value
 * hides the progress dialog.
 */
package app.ui;

import android.util.Log;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppUtils;

import java.io.File;

// Helper classes for Runnable implementations
public final class PdfShareTask2 implements Runnable {
    public final int action;
    public final OneTimeFragment fragment;
    
    public PdfShareTask2(OneTimeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The logged width and height show the size of the view that is rendered into the
                // PDF.
                Log.e(fragment.tag, "allGranted :  : " + fragment.baseLayout.getWidth() + " : " + fragment.baseLayout.getHeight());
                File file = SIPCalc.createPdfFromView(fragment.getActivity(), fragment.baseLayout, "OneTime");
                // A null file skips sharing with no message to the user.
                if (file != null) {
                    Log.e(fragment.tag, "shareFile : " + file.getAbsolutePath());
                    SIPCalc.sharePdfFile(fragment.getActivity(), file);
                }
                break;
            default: // Stop progress
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                AppUtils.INSTANCE.hideProgressDialog(fragment.requireActivity());
                break;
        }
    }
}
