/*
 * Binds the rv_funda_ratio_parent layout to typed fields around a LinearLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the four required child views
 * in field order and builds the instance. Any missing child stops binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * @noinspection ALL
 */
public final class RvFundaRatioParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView idIvPlusMinus;

  @NonNull
  public final RelativeLayout idRlRatioParent;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idTvValue;

  /**
   * Assigns the views as given; only bind checks that each one was actually found.
   */
  public RvFundaRatioParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIvPlusMinus, @NonNull RelativeLayout idRlRatioParent,
      @NonNull TextView idTvTitle, @NonNull TextView idTvValue) {
    this.rootView = rootView;
    this.idIvPlusMinus = idIvPlusMinus;
    this.idRlRatioParent = idRlRatioParent;
    this.idTvTitle = idTvTitle;
    this.idTvValue = idTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFundaRatioParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFundaRatioParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_funda_ratio_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFundaRatioParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a layout lacking idTvValue passes the first three checks and breaks with id
    // equal to R.id.idTvValue.
    missingId: {
      id = R.id.idIvPlusMinus;
      // A null result means no descendant of rootView has this id.
      ImageView idIvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPlusMinus == null) {
        break missingId;
      }

      id = R.id.idRlRatioParent;
      RelativeLayout idRlRatioParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlRatioParent == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.idTvValue;
      TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new RvFundaRatioParentBinding((LinearLayout) rootView, idIvPlusMinus,
          idRlRatioParent, idTvTitle, idTvValue);
    }
    // Only reached by a break, with id still naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
