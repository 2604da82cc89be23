/*
 * Binds the views of R.layout.fragment_insider: a LinearLayout root holding a RecyclerView plus
 * two nested bindings, NoDataBinding and NoServerBinding. Both inflate overloads funnel into bind,
 * which looks up the children in declaration order. It wraps each nested view through its own bind
 * call as soon as that view is found. If any lookup returns null, control leaves the labeled block
 * with id still set to that lookup, and the method throws instead of returning a partial binding.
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

public final class InsiderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvInsider;

  @NonNull
  public final NoServerBinding serverErrorView;

  public InsiderBinding(@NonNull LinearLayout rootView, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvInsider, @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvInsider = idRvInsider;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root can receive matching layout params.
    // Attaching is done separately below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_insider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsiderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      NoDataBinding idNoDataExistBinding = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvInsider;
      RecyclerView idRvInsider = ViewBindings.findChildViewById(rootView, id);
      if (idRvInsider == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding serverErrorViewBinding = NoServerBinding.bind(serverErrorView);

      return new InsiderBinding((LinearLayout) rootView, idNoDataExistBinding, idRvInsider,
          serverErrorViewBinding);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
