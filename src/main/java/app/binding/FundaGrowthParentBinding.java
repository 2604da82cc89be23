/*
 * Binds the R.layout.rv_funda_growth_parent row layout to a holder exposing an ImageView, a
 * LinearLayout and five TextViews as typed final fields. Unlike the screen bindings, it has no
 * nested bindings, so bind is a flat sequence of seven id lookups. bind either builds the holder
 * or throws with the resource name of the first absent id. inflate creates the tree, optionally
 * attaches it, and delegates to bind.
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

public final class FundaGrowthParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView idIvPlusMinus;

  @NonNull
  public final LinearLayout idRlGrowthParent;

  @NonNull
  public final TextView idTvFiveYear;

  @NonNull
  public final TextView idTvOneYear;

  @NonNull
  public final TextView idTvTenYear;

  @NonNull
  public final TextView idTvThreeYear;

  @NonNull
  public final TextView idTvTitle;

  public FundaGrowthParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIvPlusMinus, @NonNull LinearLayout idRlGrowthParent,
      @NonNull TextView idTvFiveYear, @NonNull TextView idTvOneYear,
      @NonNull TextView idTvTenYear, @NonNull TextView idTvThreeYear, @NonNull TextView idTvTitle) {
    this.root = rootView;
    this.idIvPlusMinus = idIvPlusMinus;
    this.idRlGrowthParent = idRlGrowthParent;
    this.idTvFiveYear = idTvFiveYear;
    this.idTvOneYear = idTvOneYear;
    this.idTvTenYear = idTvTenYear;
    this.idTvThreeYear = idTvThreeYear;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundaGrowthParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundaGrowthParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, the inflater sizes the row's layout params for it. attachToRoot
    // stays false so the row's own root is returned.
    View root = inflater.inflate(R.layout.rv_funda_growth_parent, parent, false);
    // Attachment is done by hand, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundaGrowthParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, starting with idIvPlusMinus. The first null result breaks out
    // with id naming that view, and the remaining ids are not searched.
    missingId: {
      id = R.id.idIvPlusMinus;
      ImageView idIvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPlusMinus == null) {
        break missingId;
      }

      id = R.id.idRlGrowthParent;
      LinearLayout idRlGrowthParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlGrowthParent == null) {
        break missingId;
      }

      id = R.id.idTvFiveYear;
      TextView idTvFiveYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvFiveYear == null) {
        break missingId;
      }

      id = R.id.idTvOneYear;
      TextView idTvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvOneYear == null) {
        break missingId;
      }

      id = R.id.idTvTenYear;
      TextView idTvTenYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvTenYear == null) {
        break missingId;
      }

      id = R.id.idTvThreeYear;
      TextView idTvThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (idTvThreeYear == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      // All seven views were found. The cast assumes the row's root element is a LinearLayout,
      // matching the root field.
      return new FundaGrowthParentBinding((LinearLayout) rootView, idIvPlusMinus, idRlGrowthParent,
          idTvFiveYear, idTvOneYear, idTvTenYear, idTvThreeYear, idTvTitle);
    }
    // Example: if idTvOneYear and idTvTitle are both absent, the message names idTvOneYear, the
    // earlier of the two in the lookup sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
