/*
 * Binds one row layout, R.layout.rv_returns, whose LinearLayout root holds two TextViews found by
 * id. bind looks up the label view and then the value view, stopping at the first one that is
 * missing and throwing a NullPointerException that carries its resource name. The row root is
 * exposed twice, as rootView and as idllReturns, and no child lookup is done for the latter.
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

public final class ReturnsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView idTvLabel;

  @NonNull
  public final TextView idTvValue;

  @NonNull
  public final LinearLayout idllReturns;

  public ReturnsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvLabel,
      @NonNull TextView idTvValue, @NonNull LinearLayout idllReturns) {
    this.rootView = rootView;
    this.idTvLabel = idTvLabel;
    this.idTvValue = idTvValue;
    this.idllReturns = idllReturns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.idTvLabel;
      TextView idTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTvLabel == null) {
        break missingId;
      }

      // Reached only when the label lookup succeeded, so a missing value view reports idTvValue,
      // not idTvLabel.
      id = R.id.idTvValue;
      TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvValue == null) {
        break missingId;
      }

      // The root layout itself is the idllReturns view.
      LinearLayout idllReturns = (LinearLayout) rootView;

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, and
      // that check happens only after both text views were found.
      return new ReturnsItemBinding((LinearLayout) rootView, idTvLabel, idTvValue, idllReturns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
