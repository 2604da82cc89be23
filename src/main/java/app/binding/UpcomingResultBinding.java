/*
 * Binds the fragment_result_upoming layout: a RecyclerView plus two included sub-layouts, wrapped
 * as NoDataBinding and NoServerBinding. The inflate overloads create the tree and call bind. bind
 * resolves idNoDataExist, idRvResultUpComing and serverErrorView in that order and nests a binding
 * for each included child. It returns a LinearLayout-rooted holder, or throws naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * The list and both sub-layout bindings are all final and non-null, fixed by bind at construction.
 */
public final class UpcomingResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvResultUpComing;

  @NonNull
  public final NoServerBinding serverErrorView;

  public UpcomingResultBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvResultUpComing,
      @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvResultUpComing = idRvResultUpComing;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false applies its LayoutParams and returns the root. A later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_upoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // Wrapped immediately, so an exception from NoDataBinding.bind propagates before
      // idRvResultUpComing is looked up.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvResultUpComing;
      RecyclerView idRvResultUpComing = ViewBindings.findChildViewById(rootView, id);
      if (idRvResultUpComing == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // NoServerBinding.bind runs only after the RecyclerView lookup has succeeded.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // Requires the inflated root to be a LinearLayout, or the cast throws a ClassCastException.
      return new UpcomingResultBinding((LinearLayout) rootView, binding_idNoDataExist,
          idRvResultUpComing, binding_serverErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only serverErrorView is absent, the two earlier lookups succeed and the message names
    // serverErrorView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
