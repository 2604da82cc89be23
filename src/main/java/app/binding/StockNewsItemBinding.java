/*
 * Binds one item of the rv_stock_news layout into a holder of a card, an image, a time row and
 * three TextViews, all final. inflate creates the item view and delegates to bind. bind resolves
 * the six children in order and returns an instance with the LinearLayout root once all six exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * Every field is non-null by construction, because bind constructs an instance only after each
 * lookup has returned a view.
 */
public final class StockNewsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvBusinessNews;

  @NonNull
  public final ImageView idIvSource;

  @NonNull
  public final LinearLayout idLLTime;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvNews;

  @NonNull
  public final TextView idTvSecurityName;

  public StockNewsItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBusinessNews,
      @NonNull ImageView idIvSource, @NonNull LinearLayout idLLTime, @NonNull TextView idTvDate,
      @NonNull TextView idTvNews, @NonNull TextView idTvSecurityName) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idIvSource = idIvSource;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvNews = idTvNews;
    this.idTvSecurityName = idTvSecurityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row that has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only. If this row goes into a RecyclerView,
    // attachToParent must be false, since RecyclerView attaches rows itself.
    View root = inflater.inflate(R.layout.rv_stock_news, parent, false);
    if (attachToParent) {
      // Reached only when attachment is requested, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvBusinessNews;
      CardView cvBusinessNews = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessNews == null) {
        break missingId;
      }

      id = R.id.idIvSource;
      ImageView idIvSource = ViewBindings.findChildViewById(rootView, id);
      if (idIvSource == null) {
        break missingId;
      }

      id = R.id.idLLTime;
      // Lookups search beneath rootView, so an id set only on the root element would be reported
      // missing.
      LinearLayout idLLTime = ViewBindings.findChildViewById(rootView, id);
      if (idLLTime == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvNews;
      TextView idTvNews = ViewBindings.findChildViewById(rootView, id);
      if (idTvNews == null) {
        break missingId;
      }

      id = R.id.idTvSecurityName;
      TextView idTvSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (idTvSecurityName == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root element; any other root type throws a
      // ClassCastException.
      return new StockNewsItemBinding((LinearLayout) rootView, cvBusinessNews, idIvSource,
          idLLTime, idTvDate, idTvNews, idTvSecurityName);
    }
    // For a row lacking idTvNews, the message carries the resource name ending in id/idTvNews, and
    // idTvSecurityName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
