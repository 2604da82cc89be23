/*
 * Holds typed references to the views of the fragment_all_block_deal layout: a RecyclerView plus a
 * no-data panel and a server-error panel. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the two panels in NoDataBinding and
 * NoServerBinding, and returns an instance. If any required child is absent, bind throws a
 * NullPointerException that names its ID. Every field is final and is set only by the constructor.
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

public final class AllBlockDealBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a NoDataBinding built from the view under R.id.idNoDataExist, not the raw view, so that
   * view must be a LinearLayout.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvBlockDeal;

  /**
   * Holds a NoServerBinding built from the view under R.id.serverErrorView, so that panel must
   * itself contain a btnAgain button.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  public AllBlockDealBinding(@NonNull LinearLayout rootView, @NonNull NoDataBinding idNoDataExist,
      @NonNull RecyclerView idRvBlockDeal, @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvBlockDeal = idRvBlockDeal;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBlockDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBlockDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added; the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_block_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBlockDealBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent view. For example, if idNoDataExist is found but idRvBlockDeal is not, the message
    // names idRvBlockDeal.
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvBlockDeal;
      // findChildViewById is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment.
      RecyclerView idRvBlockDeal = ViewBindings.findChildViewById(rootView, id);
      if (idRvBlockDeal == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // The cast requires the layout's root to be a LinearLayout.
      return new AllBlockDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBlockDeal,
          binding_serverErrorView);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
