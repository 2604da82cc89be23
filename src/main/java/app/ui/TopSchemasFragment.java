/*
 * Shows a fixed web report inside a WebView. onCreateView hides the action bar, sets a header with
 * a back button, and enables JavaScript, DOM storage, zoom and a wide viewport. It then opens a
 * progress dialog and starts the load. SchemaWebViewClient keeps every followed link in the same
 * WebView and closes the dialog whenever a page finishes while the fragment is attached.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.MainActivity;
import com.dalrotra.sipcalc.common.AppConstants;
import com.dalrotra.sipcalc.common.CalcUtils;

public class TopSchemasFragment extends Fragment {

    public WebView webView;
    public static final int DEFAULT_MODE = 0;

    public TopSchemasFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.top_schemas_fragment, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().hide();
        View header_view = view.findViewById(R.id.header);
        TextView header_txv = header_view.findViewById(R.id.tvCName);
        header_txv.setText(AppConstants.TOP_SCHEMAS);
        LinearLayout backButton = header_view.findViewById(R.id.ivBack);
        backButton.setVisibility(View.VISIBLE);
        // Back hands over to the activity's own back handling.
        backButton.setOnClickListener(view1 -> getActivity().onBackPressed());

        webView = view.findViewById(R.id.idTopSchemasWebView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Together with overview mode, the wide viewport makes the page start zoomed out to fit
        // the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Opened before loading; onPageFinished is the only place that closes it.
        CalcUtils.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait), false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new SchemaWebViewClient());

        webView.loadUrl("https://m.investwell.in/hc/sipperformencereport.jsp?bid=10003");

        return view;
    }

    public final class SchemaWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loading the URL here and returning true keeps links in this WebView instead of handing
         * them to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // onPageFinished can fire for each page and redirect. The isAdded check skips the
            // dismiss once the fragment has left its activity.
            if (TopSchemasFragment.this.isAdded())
                CalcUtils.dismissProgressDialog(TopSchemasFragment.this.getActivity());
        }

    }
}
