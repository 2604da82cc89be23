/*
 * Binds the R.layout.rv_funda_ratio_child row to a holder with two typed TextView fields and its
 * LinearLayout root. inflate builds the row and delegates to bind. bind looks up both ids in order
 * and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class FundaRatioChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView idTvChildTitle;

  @NonNull
  public final TextView idTvChildValue;

  public FundaRatioChildBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvChildTitle,
      @NonNull TextView idTvChildValue) {
    this.root = rootView;
    this.idTvChildTitle = idTvChildTitle;
    this.idTvChildValue = idTvChildValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundaRatioChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundaRatioChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned; a given parent only supplies layout
    // params, and attaching follows only when requested.
    View root = inflater.inflate(R.layout.rv_funda_ratio_child, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundaRatioChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If idTvChildTitle is absent, the block exits before idTvChildValue is searched for, so the
    // error names idTvChildTitle even when both views are absent.
    missingId: {
      id = R.id.idTvChildTitle;
      TextView idTvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvChildTitle == null) {
        break missingId;
      }

      id = R.id.idTvChildValue;
      TextView idTvChildValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvChildValue == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new FundaRatioChildBinding((LinearLayout) rootView, idTvChildTitle, idTvChildValue);
    }
    // id still holds the id assigned just before the failed lookup, so getResourceName reports
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
