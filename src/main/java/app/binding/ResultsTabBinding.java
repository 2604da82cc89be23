/*
 * Exposes the fragment_results_tab layout as a LinearLayout root holding a header, a TabLayout and
 * a ViewPager2. Inflation and binding follow one path: inflate builds the tree, and bind resolves
 * the three children in order and nests a HeaderBinding for the header. A missing child aborts
 * binding with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

/**
 * The tab strip and the pager are only held here; this class does not connect them.
 */
public final class ResultsTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ResultsTabBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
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
  public static ResultsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_results_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind propagates before tabLayout and viewPager are looked
      // up.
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

      // Requires the inflated root to be a LinearLayout; a different root type throws a
      // ClassCastException.
      return new ResultsTabBinding((LinearLayout) rootView, binding_header, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking both tabLayout and viewPager reports only tabLayout, because
    // that check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
