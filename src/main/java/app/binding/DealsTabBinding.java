/*
 * Binds the fragment_deals_tab layout to typed fields. inflate creates the tree from that layout
 * and passes its root to bind, which looks up the header, the tab bar and the pager by id in that
 * order and throws on the first one absent. The header child is wrapped by HeaderBinding.bind, so
 * a successful bind also builds that nested binding.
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

public final class DealsTabBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a HeaderBinding over the child with id header, so the header's views are reached through
   * this object rather than as one view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public DealsTabBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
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
  public static DealsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the flag says, then adds the root by hand;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_deals_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsTabBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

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

      return new DealsTabBinding((LinearLayout) rootView, binding_header, tabLayout, viewPager);
    }
    // Example: if viewPager is the only missing child, the header and tabLayout checks pass, id is
    // left at R.id.viewPager, and its resource name ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
