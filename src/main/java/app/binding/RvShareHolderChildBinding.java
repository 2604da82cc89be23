/*
 * Gives typed access to the views of the rv_share_holder_child layout: a LinearLayout and five
 * text views under a LinearLayout root. Both inflate overloads inflate that layout and hand the
 * root to bind, which finds each child or throws naming the first missing id. The instance keeps
 * only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class RvShareHolderChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLLTime;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvHoldShare;

  @NonNull
  public final TextView idTvPercent;

  @NonNull
  public final TextView idTvSecurityName;

  @NonNull
  public final TextView idTvValue;

  public RvShareHolderChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLLTime, @NonNull TextView idTvDate, @NonNull TextView idTvHoldShare,
      @NonNull TextView idTvPercent, @NonNull TextView idTvSecurityName,
      @NonNull TextView idTvValue) {
    this.rootView = rootView;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvHoldShare = idTvHoldShare;
    this.idTvPercent = idTvPercent;
    this.idTvSecurityName = idTvSecurityName;
    this.idTvValue = idTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvShareHolderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes null and false, so the returned root has no parent and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvShareHolderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes the layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rv_share_holder_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static RvShareHolderChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id. Lookups run in
    // ASCII order of the id names, so idLLTime, whose upper-case L sorts before T, is checked
    // first; if it and idTvValue are both missing, idLLTime is reported.
    missingId: {
      id = R.id.idLLTime;
      // The generic lookup casts on assignment, so a non-LinearLayout view under this id throws
      // ClassCastException here.
      LinearLayout idLLTime = ViewBindings.findChildViewById(rootView, id);
      if (idLLTime == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvHoldShare;
      TextView idTvHoldShare = ViewBindings.findChildViewById(rootView, id);
      if (idTvHoldShare == null) {
        break missingId;
      }

      id = R.id.idTvPercent;
      TextView idTvPercent = ViewBindings.findChildViewById(rootView, id);
      if (idTvPercent == null) {
        break missingId;
      }

      id = R.id.idTvSecurityName;
      TextView idTvSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (idTvSecurityName == null) {
        break missingId;
      }

      id = R.id.idTvValue;
      TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvValue == null) {
        break missingId;
      }

      return new RvShareHolderChildBinding((LinearLayout) rootView, idLLTime, idTvDate, idTvHoldShare,
          idTvPercent, idTvSecurityName, idTvValue);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
