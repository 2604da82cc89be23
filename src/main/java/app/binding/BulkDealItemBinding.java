/*
 * Binds the rv_bulk_deal layout to typed fields, using the same five child ids and types as the
 * block-deal binding and differing only in the layout resource inflated. inflate produces the tree
 * and passes its root to bind. bind resolves each child in field order and throws on the first one
 * that is absent, so a constructed instance never holds a null view.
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
 * Final class with final fields: the views are captured once at construction and never reassigned.
 */
public final class BulkDealItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cvBusinessNews;

  @NonNull
  public final LinearLayout idLLTime;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvSecurityName;

  @NonNull
  public final TextView idTvSoldBoughtValue;

  /**
   * Does no null or type checks of its own; callers that skip bind must supply matching views
   * themselves.
   */
  public BulkDealItemBinding(@NonNull LinearLayout root, @NonNull CardView cvBusinessNews,
      @NonNull LinearLayout idLLTime, @NonNull TextView idTvDate,
      @NonNull TextView idTvSecurityName, @NonNull TextView idTvSoldBoughtValue) {
    this.root = root;
    this.cvBusinessNews = cvBusinessNews;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvSecurityName = idTvSecurityName;
    this.idTvSoldBoughtValue = idTvSoldBoughtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BulkDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build parent-appropriate layout
    // params without adding the view yet.
    View root = inflater.inflate(R.layout.rv_bulk_deal, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers of the three-argument form
      // must supply both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkDealItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each required lookup sets id first and breaks here on null, so the code after the block
    // always knows which view was missing.
    missingId: {
      id = R.id.cvBusinessNews;
      CardView cvBusinessNews = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessNews == null) {
        break missingId;
      }

      id = R.id.idLLTime;
      LinearLayout idLLTime = ViewBindings.findChildViewById(rootView, id);
      if (idLLTime == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvSecurityName;
      TextView idTvSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (idTvSecurityName == null) {
        break missingId;
      }

      id = R.id.idTvSoldBoughtValue;
      TextView idTvSoldBoughtValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvSoldBoughtValue == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new BulkDealItemBinding((LinearLayout) rootView, cvBusinessNews, idLLTime, idTvDate,
          idTvSecurityName, idTvSoldBoughtValue);
    }
    // The resolved name is reported through a NullPointerException; for example it ends in
    // id/idTvSoldBoughtValue when that text view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
