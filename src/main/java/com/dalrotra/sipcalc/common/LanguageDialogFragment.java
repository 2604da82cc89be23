package com.dalrotra.sipcalc.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalrotra.emi.R;

/**
 * Lets the user pick the app's language. OK stores the chosen code under language_key, which
 * BaseActivity applies and the news requests send, then reports to responseHandler.
 */
public final class LanguageDialogFragment extends DialogFragment implements View.OnClickListener {

    public final String title;
    public final String okText;
    public final LanguageResponseHandler responseHandler;
    public RadioGroup languageGroup;

    /**
     * The constructor the framework calls to restore the dialog after a rotation or a restart. The
     * texts and the handler are not kept, so onCreate closes the restored dialog.
     */
    public LanguageDialogFragment() {
        this(null, null, true, null);
    }

    public LanguageDialogFragment(String title, String okText, boolean cancelable, LanguageResponseHandler responseHandler) {
        this.title = title;
        this.okText = okText;
        this.responseHandler = responseHandler;
        setCancelable(cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_language, container, false);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        TextView tvOk = rootView.findViewById(R.id.tvOk);
        languageGroup = rootView.findViewById(R.id.rgLanguage);
        tvTitle.setText(title);
        tvOk.setText(okText);
        // The stored language is checked; with none stored yet, English.
        String language = SharedPrefManager.getInstance(requireActivity()).getStringPref(SharedPrefManager.LANGUAGE_KEY);
        View current = languageGroup.findViewWithTag(language.length() > 0 ? language : "en");
        if (current != null) {
            languageGroup.check(current.getId());
        }
        tvOk.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        View checked = languageGroup.findViewById(languageGroup.getCheckedRadioButtonId());
        if (checked != null) {
            SharedPrefManager.getInstance(requireActivity()).saveStringPref(SharedPrefManager.LANGUAGE_KEY, (String) checked.getTag());
        }
        responseHandler.handleLanguageResponse(true);
    }

    public interface LanguageResponseHandler {
        void handleLanguageResponse(boolean close);
    }
}
