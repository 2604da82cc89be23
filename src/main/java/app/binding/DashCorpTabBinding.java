/*
 * Holds typed references to the views of the dash_corp_tab_fragment layout: an AppBarLayout, a
 * header wrapped in CustomHeaderBinding, a TabLayout and a ViewPager2, all under a RelativeLayout
 * root. inflate creates the tree and hands its root to bind. bind resolves appbar, header,
 * tabLayout and viewPager in that order and stops at the first one that is absent, throwing a
 * NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashCorpTabBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the result of CustomHeaderBinding.bind on the view under R.id.header, rather than the
   * view itself.
   */
  @NonNull
  public final CustomHeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public DashCorpTabBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CustomHeaderBinding header, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCorpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dash_corp_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpTabBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. If tabLayout is missing after appbar and
    // header resolve, the break leaves id equal to R.id.tabLayout, and that name appears in the
    // message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before tabLayout and viewPager are looked up, so a failure inside the header's
      // binding surfaces first.
      CustomHeaderBinding binding_header = CustomHeaderBinding.bind(header);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root, which must therefore be a RelativeLayout in the layout.
      return new DashCorpTabBinding((RelativeLayout) rootView, appbar, binding_header, tabLayout,
          viewPager);
    }
    // getResourceName maps the ID left in id to the name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
