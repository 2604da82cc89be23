/*
 * Gives typed access to an ImageView, a RelativeLayout and a TextView under the LinearLayout root
 * of the rv_share_holder_parent layout. Both inflate overloads inflate the layout and pass the
 * root to bind, which finds the three children in ASCII order of their ids, idIvPlusMinus first.
 * If one is missing, it throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class RvShareHolderParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView idIvPlusMinus;

  @NonNull
  public final RelativeLayout idRlRatioParent;

  @NonNull
  public final TextView idTvTitle;

  public RvShareHolderParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvPlusMinus,
      @NonNull RelativeLayout idRlRatioParent, @NonNull TextView idTvTitle) {
    this.rootView = rootView;
    this.idIvPlusMinus = idIvPlusMinus;
    this.idRlRatioParent = idRlRatioParent;
    this.idTvTitle = idTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShareHolderParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShareHolderParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_share_holder_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvShareHolderParentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the id of the latest lookup, so a break reports exactly the child that was
    // missing.
    missingId: {
      id = R.id.idIvPlusMinus;
      ImageView idIvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (idIvPlusMinus == null) {
        break missingId;
      }

      id = R.id.idRlRatioParent;
      RelativeLayout idRlRatioParent = ViewBindings.findChildViewById(rootView, id);
      if (idRlRatioParent == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      return new RvShareHolderParentBinding((LinearLayout) rootView, idIvPlusMinus, idRlRatioParent,
          idTvTitle);
    }
    // The resource name, not the integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
