/*
 * Holds typed references to the views of the fragment_corp_action_news layout. inflate builds the
 * view tree from that layout and hands its root to bind, which finds each required child by id and
 * either returns a filled instance or throws. Two of the three children are wrapped by
 * NoDataBinding and NoServerBinding, so those nested bindings are built during bind. getRoot
 * returns the LinearLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotra.emi.R;

public final class CorpActionNewsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding that NoDataBinding.bind creates from the child with id idNoDataExist, rather
   * than the raw view.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvNewsData;

  @NonNull
  public final NoServerBinding serverErrorView;

  public CorpActionNewsBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvNewsData,
      @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvNewsData = idRvNewsData;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorpActionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorpActionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params from
    // it. Attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_corp_action_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorpActionNewsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvNewsData;
      RecyclerView idRvNewsData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (idRvNewsData == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CorpActionNewsBinding((LinearLayout) rootView, binding_idNoDataExist, idRvNewsData,
          binding_serverErrorView);
    }
    // id still holds the last id tried. For example, if only idRvNewsData is absent, the message
    // carries that id's resource name and not idNoDataExist's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
