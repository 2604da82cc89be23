/*
 * Binds the rv_search layout and exposes its card and name text view. inflate creates the layout,
 * and bind looks up both views by id, throwing a NullPointerException that names the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class RvSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextView idTvName;

  public RvSearchBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvSearch,
      @NonNull TextView idTvName) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // cvSearch is checked before idTvName, so if both are absent only cvSearch is reported.
    missingId: {
      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws a ClassCastException.
      return new RvSearchBinding((RelativeLayout) rootView, cvSearch, idTvName);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
