/*
 * Wraps the header layout: a LinearLayout root with a LinearLayout back control, an ImageView and
 * a TextView. AllDealsTabBinding.bind also builds this binding on its header child view. So this
 * bind runs either on a freshly inflated header or on a header nested inside a larger layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final TextView tvCName;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView ivExtra, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExtra = ivExtra;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout parameters. addView below attaches the view when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivBack;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExtra;
      // ivExtra is looked up only after ivBack is found, so when both are absent the error names
      // ivBack.
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. When this binding is built from a nested header
      // view, that view's type decides whether the cast succeeds.
      return new HeaderBinding((LinearLayout) rootView, ivBack, ivExtra, tvCName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
