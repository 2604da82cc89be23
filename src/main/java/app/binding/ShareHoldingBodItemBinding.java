/*
 * Binds one row of the rv_share_holding_bod layout: a CardView holding a name TextView and a value
 * TextView. inflate builds the row and passes its root to bind. bind requires all three children
 * and returns them, together with the LinearLayout root, in a final-field holder; the first absent
 * id aborts binding with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * A row holder with no behaviour of its own; setting text on idTvName and idTvValue is left to
 * callers.
 */
public final class ShareHoldingBodItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvBusinessNews;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvValue;

  public ShareHoldingBodItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBusinessNews, @NonNull TextView idTvName, @NonNull TextView idTvValue) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idTvName = idTvName;
    this.idTvValue = idTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareHoldingBodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareHoldingBodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the row is placed in a RecyclerView, attachToParent must be false, because RecyclerView
    // adds item views itself; passing the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.rv_share_holding_bod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareHoldingBodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvBusinessNews;
      CardView cvBusinessNews = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessNews == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvValue;
      TextView idTvValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvValue == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout; any other root type throws
      // a ClassCastException.
      return new ShareHoldingBodItemBinding((LinearLayout) rootView, cvBusinessNews, idTvName,
          idTvValue);
    }
    // With idTvName missing but idTvValue present, the message names idTvName, because the checks
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
