/*
 * Wraps the fragment_details layout: a RelativeLayout holding an ad container, a header, an ad
 * row, a tab bar and a pager. inflate produces the tree and forwards its root to bind. bind
 * fetches the five children by id in that order and wraps the header with HeaderBinding. It then
 * either builds the instance from all five or throws for the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

public final class DetailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout idLLAds;

  /**
   * tabLayout and viewPager are only stored side by side here; nothing in this class connects the
   * tabs to the pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public DetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull HeaderBinding header,
      @NonNull LinearLayout idLLAds, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idLLAds = idLLAds;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false so bind runs on the layout's own root;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // Each lookup searches rootView independently, so the order of lookups only decides which id
      // is reported when several are missing.
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idLLAds;
      LinearLayout idLLAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded. The cast requires the layout root
      // to be a RelativeLayout.
      return new DetailsBinding((RelativeLayout) rootView, adViewContainer, binding_header, idLLAds,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
