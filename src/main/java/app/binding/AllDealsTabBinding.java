/*
 * Wraps the fragment_all_deals_tab layout: a LinearLayout root holding a nested header binding, a
 * TabLayout and a ViewPager2. Inflating goes through inflate and then bind. bind resolves the
 * three children by ID in order and either returns the binding or throws with the resource name of
 * the first one it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

public final class AllDealsTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AllDealsTabBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDealsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout parameters have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDealsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_deals_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDealsTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs on the header view as soon as that view is found, before tabLayout
      // and viewPager are looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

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

      return new AllDealsTabBinding((LinearLayout) rootView, binding_header, tabLayout, viewPager);
    }
    // This line is reached only through a break, so id is the lookup that failed; for example, it
    // is R.id.viewPager when only the pager is absent. getResourceName turns that ID into a name
    // of the form package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
