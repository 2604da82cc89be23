/*
 * Wraps the fragment_block_deal layout in typed fields: a LinearLayout root, the block-deal
 * RecyclerView, and nested bindings for the no-data and server-error sub-layouts. inflate produces
 * the view tree and bind maps it to the fields. bind checks idNoDataExist, idRvBlockDeal and
 * serverErrorView in that order, so the first absent one is the one reported.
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

public final class BlockDealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvBlockDeal;

  @NonNull
  public final NoServerBinding serverErrorView;

  public BlockDealBinding(@NonNull LinearLayout rootView, @NonNull NoDataBinding idNoDataExist,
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
  public static BlockDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's own root rather than
    // parent; any attaching happens below.
    View root = inflater.inflate(R.layout.fragment_block_deal, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null here. inflate(inflater) always
      // passes false, so that overload never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvBlockDeal;
      RecyclerView idRvBlockDeal = ViewBindings.findChildViewById(rootView, id);
      if (idRvBlockDeal == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // The server-error sub-layout is bound only after the RecyclerView check passes, so a
      // missing RecyclerView stops before this call.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      return new BlockDealBinding((LinearLayout) rootView, binding_idNoDataExist, idRvBlockDeal,
          binding_serverErrorView);
    }
    // This line is reached only by break missingId, with id holding the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
