/*
 * Holds typed references to the views of the fragment_stock_news_tab layout: a header wrapped in
 * HeaderBinding, a TabLayout and a ViewPager2 under a LinearLayout root. inflate creates the tree
 * and hands its root to bind. bind looks up header, tabLayout and viewPager in that order and
 * stops at the first one missing, throwing a NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalrotra.emi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockNewsTabBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds HeaderBinding.bind applied to the view under R.id.header, rather than the raw view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public StockNewsTabBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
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
  public static StockNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params without attaching; the add below happens only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsTabBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup. If header and tabLayout resolve but viewPager does not, id
    // is left as R.id.viewPager and that name appears in the message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own binding runs before tabLayout is looked up, so its failure surfaces
      // first.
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

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new StockNewsTabBinding((LinearLayout) rootView, binding_header, tabLayout, viewPager);
    }
    // Maps the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
