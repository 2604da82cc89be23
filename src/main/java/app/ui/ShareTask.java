/*
 * Carries one step of the PDF share flow for the RD, SIP, SWP and simple-interest fragments,
 * chosen by kind. The waiting kinds 0, 2, 4 and 6 block on Future.get, so they must run off the
 * main thread. Their result, or a cleanup runnable on failure, is handed to the main thread. The
 * PDF kinds call AppUtils.createPdfFromView, hide the progress dialog whether or not a file came
 * back, and share the file through SIPCalc only when it is non-null.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppUtils;

import java.io.File;
import java.util.concurrent.Future;

// Even kinds wait for the rendered bitmap, the following kind turns it into a PDF and shares it
public final class ShareTask implements Runnable {

    /**
     * The payload must match the kind: a Future of Bitmap for 0, 2, 4 and 6, and a Bitmap for the
     * others. The owner must be the matching fragment class, or run throws ClassCastException.
     */
    public ShareTask(Fragment owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: { //RD
                RdFragment rd_fragment = (RdFragment) owner;
                Future<Bitmap> rd_future = (Future<Bitmap>) payload;
                try {
                    // get blocks until the screenshot finishes. It throws ExecutionException if
                    // the screenshot task failed and InterruptedException if this thread is
                    // interrupted, and both go to the catch.
                    Bitmap bitmap = rd_future.get();
                    // The PDF and share step is posted to the main looper as a new task of kind 1,
                    // carrying the finished bitmap.
                    new Handler(Looper.getMainLooper())
                            .post(new ShareTask(rd_fragment, bitmap, 1));


                } catch (Exception e) {
                    e.printStackTrace();
                    // Type 2 falls into ProgressTaskRunnable's default branch, which hides the
                    // progress dialog.
                    new Handler(Looper.getMainLooper())
                            .post(new ProgressTaskRunnable(rd_fragment, 2));
                }
                break;
            }

            case 1: { //RD
                RdFragment rd_fragment = (RdFragment) owner;
                Bitmap bitmap = (Bitmap) payload;
                File shareFile = AppUtils.INSTANCE.createPdfFromView(rd_fragment.getActivity()
                        , bitmap, rd_fragment.getString(R.string.rd));
                // The dialog is hidden on both branches, so a null file just ends the flow without
                // sharing.
                if (shareFile != null) {
                    AppUtils.INSTANCE.hideProgressDialog(rd_fragment.requireActivity());
                    Log.e(RdFragment.TAG, "shareFile : " + shareFile.getAbsolutePath());
                    SIPCalc.sharePdfFile(rd_fragment.getActivity(), shareFile);
                } else {
                    AppUtils.INSTANCE.hideProgressDialog(rd_fragment.requireActivity());
                }
                break;
            }

            case 2: { //SIP
                SipFragment sip_fragment = (SipFragment) owner;
                Future<Bitmap> sip_future = (Future<Bitmap>) payload;
                try {
                    Bitmap bitmap = sip_future.get();
                    new Handler(Looper.getMainLooper())
                            .post(new ShareTask(sip_fragment, bitmap, 3));

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the SIP flow posts a DelayedRunnable with code 2 instead of the
                    // kind 3 step.
                    new Handler(Looper.getMainLooper()).post(new DelayedRunnable(sip_fragment, 2));
                }
                break;
            }

            case 3: { //SIP
                SipFragment sip_fragment = (SipFragment) owner;
                Bitmap bitmap = (Bitmap) payload;
                File shareFile = AppUtils.INSTANCE.createPdfFromView(sip_fragment.getActivity(), bitmap, sip_fragment.getString(R.string.sip));
                if (shareFile != null) {
                    AppUtils.INSTANCE.hideProgressDialog(sip_fragment.requireActivity());
                    Log.e(sip_fragment.tag, "shareFile : " + shareFile.getAbsolutePath());
                    SIPCalc.sharePdfFile(sip_fragment.getActivity(), shareFile);
                } else {
                    AppUtils.INSTANCE.hideProgressDialog(sip_fragment.requireActivity());
                }
                break;
            }

            case 4: { //SWP
                SwpFragment swp_fragment = (SwpFragment) owner;
                Future<Bitmap> swp_future = (Future<Bitmap>) payload;
                try {
                    Bitmap bitmap = swp_future.get();
                    Activity activity = swp_fragment.getActivity();
                    // Kind 4 goes through runOnUiThread instead of a Handler. If the fragment is
                    // detached, getActivity returns null and nothing is posted, neither the share
                    // nor the cleanup.
                    if (activity != null) {
                        activity.runOnUiThread(new ShareTask(swp_fragment, bitmap, 5));
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                    Activity activity = swp_fragment.getActivity();
                    if (activity != null) {
                        // As above, the cleanup task is posted only while an activity is still
                        // attached.
                        activity.runOnUiThread(new DelayedTask(swp_fragment, 2));
                    }

                }
                break;
            }

            case 5: { //SWP
                SwpFragment swp_fragment = (SwpFragment) owner;
                Bitmap bitmap = (Bitmap) payload;
                File shareFile = AppUtils.INSTANCE.createPdfFromView(swp_fragment.getActivity(), bitmap, swp_fragment.getString(R.string.swp));
                if (shareFile != null) {
                    AppUtils.INSTANCE.hideProgressDialog(swp_fragment.requireActivity());
                    Log.e("j5", "shareFile : " + shareFile.getAbsolutePath());
                    SIPCalc.sharePdfFile(swp_fragment.getActivity(), shareFile);
                } else {
                    AppUtils.INSTANCE.hideProgressDialog(swp_fragment.requireActivity());
                }
                break;
            }

            case 6: { //SIMPLE INTERESt
                SimpleInterestFragment simpleInterestFragment = (SimpleInterestFragment) owner;
                Future<Bitmap> simpleInterestFt = (Future<Bitmap>) payload;
                try {
                    Bitmap bitmap = simpleInterestFt.get();
                    new Handler(Looper.getMainLooper())
                            .post(new ShareTask(simpleInterestFragment, bitmap, 7));

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, ShareProgressTask with code 1 is posted in place of the kind 7
                    // step.
                    new Handler(Looper.getMainLooper())
                            .post(new ShareProgressTask(simpleInterestFragment, 1));

                }
                break;
            }

            // Handles kind 7 and any value not matched above, so every such kind is treated as the
            // simple-interest PDF step.
            default: { //SIMPLE INTERESt
                SimpleInterestFragment simpleInterestFragment = (SimpleInterestFragment) owner;
                Bitmap bitmap = (Bitmap) payload;
                // Unlike the other PDF steps, the document title here is a literal string, not a
                // string resource.
                File shareFile = AppUtils.INSTANCE.createPdfFromView(simpleInterestFragment.getActivity(), bitmap, "SimpleInterest");
                if (shareFile != null) {
                    AppUtils.INSTANCE.hideProgressDialog(simpleInterestFragment.requireActivity());
                    Log.e("n5", "shareFile : " + shareFile.getAbsolutePath());
                    SIPCalc.sharePdfFile(simpleInterestFragment.getActivity(), shareFile);
                } else {
                    AppUtils.INSTANCE.hideProgressDialog(simpleInterestFragment.requireActivity());
                }
                break;
            }
        }
    }

    /**
     * Its runtime type must match the kind; each case casts it to one fragment class.
     */
    public final Fragment owner;
    public final Object payload;
    public final int kind;

}
