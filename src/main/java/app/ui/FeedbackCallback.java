/*
 * Retrofit callback for a feedback submission. Both outcomes dismiss the progress dialog first. A
 * successful response with a body and status "1", compared without regard to case, shows a
 * thank-you dialog. Any other status shows the server's message in a toast. A network failure is
 * only logged.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.common.CalcUtils;
import com.dalrotra.sipcalc.model.FeedbackResModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCallback implements Callback<FeedbackResModel> {

    public final FeedbackFragment fragment;

    public FeedbackCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<FeedbackResModel> call, Response<FeedbackResModel> response) {
        CalcUtils.dismissProgressDialog(fragment.getActivity());
        FeedbackResModel feedbackResModel;
        // A missing response, a non-2xx response or an empty body closes the dialog and shows
        // nothing else.
        if (response != null) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    feedbackResModel = response.body();
                    String status = feedbackResModel.getStatus();
                    String message = feedbackResModel.getMessage();

                    // The response can arrive after the fragment is detached. Stopping here avoids
                    // getString and the dialog on a fragment that is not attached.
                    if (!fragment.isAdded()) {
                        return;
                    }
                    if (status.equalsIgnoreCase("1")) {
                        fragment.showFeedbackDialog(fragment.getString(R.string.feedback_thanks));
                    } else {
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than throwing.
                        Toast.makeText(fragment.getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<FeedbackResModel> call, Throwable t) {
        CalcUtils.dismissProgressDialog(fragment.getActivity());
        Log.e("Feedback-", "Feedback error--" + t.getMessage());
    }
}
