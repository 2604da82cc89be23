/*
 * Binds the activity_module_info layout: a RelativeLayout root with an ad container, a nested
 * header binding, a banner FrameLayout and a WebView. inflate creates the tree detached,
 * optionally adds it to a parent, then calls bind. bind checks the four children in order and
 * throws on the first absent one. Every field is therefore non-null on an instance built by bind.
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

public final class ModuleInfoActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Looked up under the resource id ad_view_container, whose name differs from this field's.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Built by HeaderBinding.bind from the view found under R.id.header.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final FrameLayout idFlBannerAds;

  @NonNull
  public final WebView idWebModule;

  public ModuleInfoActivityBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adViewContainer, @NonNull HeaderBinding header,
      @NonNull FrameLayout idFlBannerAds, @NonNull WebView idWebModule) {
    this.root = root;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idFlBannerAds = idFlBannerAds;
    this.idWebModule = idWebModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_module_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // of them, starting with this one.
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
      // The header's own children are resolved by HeaderBinding, and failures there propagate
      // directly instead of going through this block's break.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idFlBannerAds;
      FrameLayout idFlBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (idFlBannerAds == null) {
        break missingId;
      }

      id = R.id.idWebModule;
      WebView idWebModule = ViewBindings.findChildViewById(rootView, id);
      if (idWebModule == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ModuleInfoActivityBinding((RelativeLayout) rootView, adViewContainer,
          binding_header, idFlBannerAds, idWebModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
