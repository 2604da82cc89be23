/*
 * Binds the fragment_financials layout: a LinearLayout root holding an included header, a
 * TabLayout and a ViewPager2. bind finds each child in order, wraps the header's view in its own
 * HeaderBinding, and throws naming the first missing id. A returned instance therefore always has
 * all three parts.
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

public final class FinancialsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding rather than a View, so the header's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FinancialsFragmentBinding(@NonNull LinearLayout root, @NonNull HeaderBinding header,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FinancialsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if requested, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_financials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to HeaderBinding.bind before the remaining lookups, so any
      // exception from that call surfaces here rather than through the missingId path.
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

      // The cast assumes fragment_financials has a LinearLayout root; any other root type gives a
      // ClassCastException.
      return new FinancialsFragmentBinding((LinearLayout) rootView, binding_header, tabLayout,
          viewPager);
    }
    // id still holds the id of whichever lookup failed, for example R.id.viewPager, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
