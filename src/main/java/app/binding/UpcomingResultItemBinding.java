/*
 * Binds one row layout, R.layout.rv_result_upcoming, whose LinearLayout root holds a CardView, two
 * inner LinearLayouts and four TextViews, each kept in a final field. The inflate overloads take
 * the inflater path and end in bind, while a caller that already has the row view can call bind
 * directly. bind finds the seven children in a fixed order, with no nested bindings involved, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class UpcomingResultItemBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvBusinessNews;

  @NonNull
  public final LinearLayout idLLTime;

  @NonNull
  public final TextView idTvLtp;

  @NonNull
  public final TextView idTvMarketCap;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvRate;

  @NonNull
  public final LinearLayout idllDateState;

  /**
   * Public, so a binding can also be built from views the caller already holds. Nothing here
   * checks that those views belong to the same tree.
   */
  public UpcomingResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBusinessNews, @NonNull LinearLayout idLLTime,
      @NonNull TextView idTvLtp, @NonNull TextView idTvMarketCap, @NonNull TextView idTvName,
      @NonNull TextView idTvRate, @NonNull LinearLayout idllDateState) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idLLTime = idLLTime;
    this.idTvLtp = idTvLtp;
    this.idTvMarketCap = idTvMarketCap;
    this.idTvName = idTvName;
    this.idTvRate = idTvRate;
    this.idllDateState = idllDateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag keeps the
    // returned view equal to the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.rv_result_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // cvBusinessNews is the first lookup, so a row missing both it and idTvName reports
      // cvBusinessNews.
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

      id = R.id.idTvLtp;
      TextView idTvLtp = ViewBindings.findChildViewById(rootView, id);
      if (idTvLtp == null) {
        break missingId;
      }

      id = R.id.idTvMarketCap;
      TextView idTvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (idTvMarketCap == null) {
        break missingId;
      }

      id = R.id.idTvName;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.idTvRate;
      TextView idTvRate = ViewBindings.findChildViewById(rootView, id);
      if (idTvRate == null) {
        break missingId;
      }

      id = R.id.idllDateState;
      LinearLayout idllDateState = ViewBindings.findChildViewById(rootView, id);
      if (idllDateState == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrongly typed root surfaces as a
      // ClassCastException only after all seven children were found.
      return new UpcomingResultItemBinding((LinearLayout) rootView, cvBusinessNews, idLLTime,
          idTvLtp, idTvMarketCap, idTvName, idTvRate, idllDateState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
