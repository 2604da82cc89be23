/*
 * Shows a dimmed dialog with a message, an action button and an optional cancel button, and
 * reports which one the user tapped. A caller builds it with its texts, assigns responseHandler,
 * then calls show, which adds it in a transaction committed with state loss allowed. onCreateView
 * inflates the layout, fills the texts and routes both buttons through DialogClickListener back to
 * onClick. onClick dismisses the dialog and passes true for the action button or false for cancel
 * to the handler.
 */
package com.dalrotra.sipcalc.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrotra.emi.R;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class InfoDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Must be set before either button is tapped, since onClick calls it with no null check.
     */
    public InfoResponseHandler responseHandler;
    public String title, cancelText;
    public final String message;
    public final String infoText;

    /**
     * The constructor the framework calls to restore the dialog after a rotation or a restart. The
     * texts and the handler are not kept, so onCreate closes the restored dialog.
     */
    public InfoDialogFragment() {
        this(null, null);
    }

    /**
     * Leaves title and cancelText null, so the layout's own title text stays and the cancel button
     * is hidden.
     */
    public InfoDialogFragment(String message, String infoText) {
        this.message = message;
        this.infoText = infoText;
    }


    public InfoDialogFragment(String title, String message, String infoText, String cancelText) {
        this.title = title;
        this.message = message;
        this.infoText = infoText;
        this.cancelText = cancelText;


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_info, container, false);
        // A transparent window background lets the inflated layout's own shape show;
        // requireNonNull throws if the fragment has no dialog, and the screen behind is dimmed to
        // half.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setDimAmount(0.5f);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);
        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        TextView tvInfo = rootView.findViewById(R.id.tvInfo);
        if (title != null)
            tvTitle.setText(title);
        tvMessage.setText(message);
        tvInfo.setText(infoText);
        tvCancel.setText(cancelText);


        tvInfo.setOnClickListener(new DialogClickListener(this, 0));
        tvCancel.setOnClickListener(new DialogClickListener(this, 1));


        // Cancel shows only for a non-empty text: null or "" hides it with GONE, so it takes no
        // space in the layout.
        if (cancelText != null && cancelText.length() > 0)
            tvCancel.setVisibility(View.VISIBLE);
        else
            tvCancel.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps from views with any other id are ignored; in both branches the dialog is dismissed
        // before the handler is called.
        if (id == R.id.tvInfo) {
            this.dismiss();
            responseHandler.handleInfoResponse(true);
        } else if (id == R.id.tvCancel) {
            this.dismiss();
            responseHandler.handleInfoResponse(false);
        }
    }

    // Commits allowing state loss so the dialog can be shown after the state was saved
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // If the commit fails, the exception is logged and passed to Crashlytics, not thrown, and the
            // dialog is not shown.
            Log.d("IllegalStateException", "IllegalStateException " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Receives true when the action button was tapped and false for cancel.
     */
    public interface InfoResponseHandler {
        void handleInfoResponse(boolean isPositiveResponse);
    }

}
