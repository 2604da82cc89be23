/*
 * Binds the custom_header layout, holding typed references to its logo, title, menu and icon
 * views. Both inflate methods create the layout and pass its root to bind. bind looks up each view
 * by id and throws a NullPointerException naming the first one it does not find.
 * CapitalGainBinding also calls bind directly on an included header view, so that view's root must
 * be a RelativeLayout holding all eight views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class CustomHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView idIvFaq;

  @NonNull
  public final LinearLayout idllView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Stores the references as given; only bind checks that each view exists.
   */
  public CustomHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView idIvFaq, @NonNull LinearLayout idllView, @NonNull ImageView ivHistory,
      @NonNull ImageView ivNews, @NonNull ImageView ivShare, @NonNull ImageView menu,
      @NonNull TextView tvTitlePage) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.idIvFaq = idIvFaq;
    this.idllView = idllView;
    this.ivHistory = ivHistory;
    this.ivNews = ivNews;
    this.ivShare = ivShare;
    this.menu = menu;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent only supplies layout
    // parameters, and the add below does the attaching.
    View root = inflater.inflate(R.layout.custom_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the first missing view in this fixed
    // order, starting with app_logo.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.idIvFaq;
      ImageView idIvFaq = ViewBindings.findChildViewById(rootView, id);
      if (idIvFaq == null) {
        break missingId;
      }

      id = R.id.idllView;
      LinearLayout idllView = ViewBindings.findChildViewById(rootView, id);
      if (idllView == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tvTitlePage;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so binding a header whose root is another view type throws a
      // ClassCastException.
      return new CustomHeaderBinding((RelativeLayout) rootView, appLogo, idIvFaq, idllView,
          ivHistory, ivNews, ivShare, menu, tvTitlePage);
    }
    // Turns the failing id into its resource name for the message; for example, a missing menu
    // view gives a name ending in id/menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
