/*
 * Wraps the layout R.layout.fragment_fundamentals in an object that keeps a LinearLayout root, a
 * nested HeaderBinding, a TabLayout and a ViewPager2 as final fields. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind resolves each child by id in a fixed order and only
 * constructs the binding when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class FundamentalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the sub-binding built from the header view during bind, not the header View itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FundamentalsBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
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
  public static FundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent, and false
    // keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fundamentals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundamentalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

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

      return new FundamentalsBinding((LinearLayout) rootView, headerBinding, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
