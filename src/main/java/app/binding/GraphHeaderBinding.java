/*
 * Wraps the graph_header layout: a RelativeLayout root with a LinearLayout back control, a Spinner
 * and a TextView. It holds no nested bindings. bind does three plain lookups, ivBack, spnSector
 * and tvCName in that order, then one cast of the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class GraphHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final Spinner spnSector;

  @NonNull
  public final TextView tvCName;

  public GraphHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull Spinner spnSector, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spnSector = spnSector;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the RelativeLayout itself; attaching to parent
    // is left to addView below.
    View root = inflater.inflate(R.layout.graph_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The result of findChildViewById is assigned as a LinearLayout, so a view of another class
      // under this ID fails with ClassCastException rather than a null break.
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.spnSector;
      Spinner spnSector = ViewBindings.findChildViewById(rootView, id);
      if (spnSector == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      return new GraphHeaderBinding((RelativeLayout) rootView, ivBack, spnSector, tvCName);
    }
    // id holds the first of the three IDs whose lookup returned null; for example, it is
    // R.id.spnSector when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
