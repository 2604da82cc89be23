/*
 * Binds R.layout.activity_search_new to a holder with typed final fields for its children: a
 * LinearLayout, a RecyclerView, a SearchEditText, and two nested bindings, NoDataBinding and
 * NoServerBinding. inflate builds the tree and hands it to bind. bind looks each child up by id in
 * a fixed order and either returns the holder or throws an exception naming the first absent id.
 * getRoot exposes the top-level LinearLayout to whoever installs the view.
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
import com.dalrotra.sipcalc.common.SearchEditText;

public final class ActivitySearchNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout idLLCancel;

  /**
   * A nested binding for an included layout, so its inner views are reached through
   * NoDataBinding's fields rather than by another lookup.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvSearch;

  @NonNull
  public final SearchEditText idSearch;

  @NonNull
  public final NoServerBinding serverErrorView;

  public ActivitySearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLLCancel, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvSearch, @NonNull SearchEditText idSearch,
      @NonNull NoServerBinding serverErrorView) {
    this.root = rootView;
    this.idLLCancel = idLLCancel;
    this.idNoDataExist = idNoDataExist;
    this.idRvSearch = idRvSearch;
    this.idSearch = idSearch;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that leaves the inflated root detached; the caller adds it to a parent
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself, while parent
    // still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.activity_search_new, parent, false);
    // Attaching happens manually after inflation, which requires a non-null parent whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block straight to the throw, so constructing the
    // holder is skipped as soon as one view is absent.
    missingId: {
      id = R.id.idLLCancel;
      LinearLayout idLLCancel = ViewBindings.findChildViewById(rootView, id);
      if (idLLCancel == null) {
        break missingId;
      }

      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // The included layout is wrapped right after its own null check, before the later lookups
      // run, so a failure in NoDataBinding.bind surfaces before idRvSearch is even searched for.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvSearch;
      RecyclerView idRvSearch = ViewBindings.findChildViewById(rootView, id);
      if (idRvSearch == null) {
        break missingId;
      }

      id = R.id.idSearch;
      SearchEditText idSearch = ViewBindings.findChildViewById(rootView, id);
      if (idSearch == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // Casting rootView assumes the layout's root element is a LinearLayout, matching the type of
      // the root field.
      return new ActivitySearchNewBinding((LinearLayout) rootView, idLLCancel,
          binding_idNoDataExist, idRvSearch, idSearch, binding_serverErrorView);
    }
    // Example: if idNoDataExist and idSearch are both absent, the message names idNoDataExist,
    // because it is looked up first and the block is left at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
