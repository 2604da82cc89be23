/*
 * Wraps the view tree of R.layout.activity_search in a holder whose final fields give typed access
 * to its children: a LinearLayout, a RecyclerView, a SearchEditText and a nested NoServerBinding.
 * Both inflate overloads build the tree and pass it to bind. bind resolves every required child by
 * id and either returns the holder or throws, naming the first id it could not find.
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

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout idLLCancel;

  @NonNull
  public final RecyclerView idRvSearch;

  @NonNull
  public final SearchEditText idSearch;

  /**
   * Held as a NoServerBinding rather than a plain View, so callers reach the included layout's
   * children through that binding's own fields.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idLLCancel,
      @NonNull RecyclerView idRvSearch, @NonNull SearchEditText idSearch,
      @NonNull NoServerBinding serverErrorView) {
    this.root = rootView;
    this.idLLCancel = idLLCancel;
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so inflate returns the layout's own root rather than the parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idLLCancel;
      LinearLayout idLLCancel = ViewBindings.findChildViewById(rootView, id);
      if (idLLCancel == null) {
        break missingId;
      }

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
      // The included layout is checked first and only then wrapped, so NoServerBinding.bind never
      // receives null from this path.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, idLLCancel, idRvSearch, idSearch,
          binding_serverErrorView);
    }
    // This line is reached only through a break, so id holds the first id in lookup order whose
    // view was absent; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
