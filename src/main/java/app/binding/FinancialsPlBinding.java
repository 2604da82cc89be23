/*
 * Turns R.layout.fragment_financials_pl into a holder of typed final references: two CardViews, a
 * RecyclerView, two TextViews, a LinearLayout, two Spinners, and nested NoDataBinding and
 * NoServerBinding wrappers. Callers either inflate, which builds the tree then binds it, or call
 * bind on a view tree they already have. bind checks ten ids one by one and stops at the first
 * that cannot be found, raising a NullPointerException with its resource name. Otherwise it passes
 * every view to the constructor, and getRoot later returns the top-level LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class FinancialsPlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView idCvRatio;

  @NonNull
  public final CardView idCvYearDuration;

  /**
   * Typed access to the included layout under idNoDataExist, created by NoDataBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvFinancialsPL;

  @NonNull
  public final TextView idTvResultType;

  @NonNull
  public final TextView idTvTime;

  @NonNull
  public final LinearLayout idllInfo;

  /**
   * Typed access to the included layout under serverErrorView, created by NoServerBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  @NonNull
  public final Spinner spnRatio;

  @NonNull
  public final Spinner spnYearDuration;

  public FinancialsPlBinding(@NonNull LinearLayout rootView, @NonNull CardView idCvRatio,
      @NonNull CardView idCvYearDuration, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvFinancialsPL, @NonNull TextView idTvResultType,
      @NonNull TextView idTvTime, @NonNull LinearLayout idllInfo,
      @NonNull NoServerBinding serverErrorView, @NonNull Spinner spnRatio,
      @NonNull Spinner spnYearDuration) {
    this.root = rootView;
    this.idCvRatio = idCvRatio;
    this.idCvYearDuration = idCvYearDuration;
    this.idNoDataExist = idNoDataExist;
    this.idRvFinancialsPL = idRvFinancialsPL;
    this.idTvResultType = idTvResultType;
    this.idTvTime = idTvTime;
    this.idllInfo = idllInfo;
    this.serverErrorView = serverErrorView;
    this.spnRatio = spnRatio;
    this.spnYearDuration = spnYearDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FinancialsPlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the result must be attached by the caller if it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialsPlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the returned view is its root. The optional parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_financials_pl, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout's own
    // root, but needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialsPlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block groups the ten lookups so any one of them can abandon construction with a single
    // break, leaving id set to the failing resource.
    missingId: {
      id = R.id.idCvRatio;
      CardView idCvRatio = ViewBindings.findChildViewById(rootView, id);
      if (idCvRatio == null) {
        break missingId;
      }

      id = R.id.idCvYearDuration;
      CardView idCvYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (idCvYearDuration == null) {
        break missingId;
      }

      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // Wrapping occurs right after the null check, so an error inside NoDataBinding.bind is
      // raised before idRvFinancialsPL and the later views are looked up.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvFinancialsPL;
      RecyclerView idRvFinancialsPL = ViewBindings.findChildViewById(rootView, id);
      if (idRvFinancialsPL == null) {
        break missingId;
      }

      id = R.id.idTvResultType;
      TextView idTvResultType = ViewBindings.findChildViewById(rootView, id);
      if (idTvResultType == null) {
        break missingId;
      }

      id = R.id.idTvTime;
      TextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      id = R.id.idllInfo;
      LinearLayout idllInfo = ViewBindings.findChildViewById(rootView, id);
      if (idllInfo == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // The included server-error layout root is confirmed non-null before its binding is built.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      id = R.id.spnRatio;
      Spinner spnRatio = ViewBindings.findChildViewById(rootView, id);
      if (spnRatio == null) {
        break missingId;
      }

      id = R.id.spnYearDuration;
      Spinner spnYearDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnYearDuration == null) {
        break missingId;
      }

      // Only reachable when no lookup broke out. The LinearLayout cast must match the layout's
      // actual root type, or it throws ClassCastException.
      return new FinancialsPlBinding((LinearLayout) rootView, idCvRatio, idCvYearDuration,
          binding_idNoDataExist, idRvFinancialsPL, idTvResultType, idTvTime, idllInfo,
          binding_serverErrorView, spnRatio, spnYearDuration);
    }
    // Example: if idRvFinancialsPL and idllInfo are both absent, the message names
    // idRvFinancialsPL, because it is checked before idllInfo and the block exits at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
