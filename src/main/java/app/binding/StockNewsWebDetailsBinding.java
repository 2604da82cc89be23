/*
 * Gives typed access to the views of the activity_stock_news_web_details layout. The inflate
 * overloads pass the inflated root to bind, which finds each required child and builds the binding
 * only if all are present, otherwise throwing with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class StockNewsWebDetailsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts to RelativeLayout, so the layout's top element must
   * be one.
   */
  public final RelativeLayout rootView;

  public final FrameLayout adViewContainer;

  /**
   * Holds the binding made from the included view found under R.id.header, not the raw view.
   */
  public final HeaderBinding header;

  public final FrameLayout idFlBannerAds;

  public final WebView webView;

  public StockNewsWebDetailsBinding(RelativeLayout rootView, FrameLayout adViewContainer,
      HeaderBinding header, FrameLayout idFlBannerAds, WebView webView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idFlBannerAds = idFlBannerAds;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsWebDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsWebDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_stock_news_web_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsWebDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named adViewContainer, but the lookup uses the resource id ad_view_container.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout's root is bound separately, and the resulting HeaderBinding is what
      // the field keeps.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idFlBannerAds;
      FrameLayout idFlBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (idFlBannerAds == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new StockNewsWebDetailsBinding((RelativeLayout) rootView, adViewContainer,
          binding_header, idFlBannerAds, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
