/*
 * Binds one item of the rv_stock_corp_action layout into a holder of eight final view fields. The
 * fields are a card, an image, a time row and five TextViews. Either inflate overload builds the
 * item and calls bind, or bind can wrap a root that is already inflated. bind looks up the eight
 * children in a fixed order. The first null result ends the sequence and throws with that id's
 * resource name; otherwise all eight views and the LinearLayout root go into a new instance.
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
 * Holds one extra TextView per date field compared with a plain news row: idTvExDate and
 * idTvRecordDate sit alongside idTvDate.
 */
public final class StockCorpActionItemBinding implements ViewBinding {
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
  public final TextView idTvExDate;

  @NonNull
  public final TextView idTvNews;

  @NonNull
  public final TextView idTvRecordDate;

  @NonNull
  public final TextView idTvSecurityName;

  public StockCorpActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBusinessNews, @NonNull ImageView idIvSource,
      @NonNull LinearLayout idLLTime, @NonNull TextView idTvDate, @NonNull TextView idTvExDate,
      @NonNull TextView idTvNews, @NonNull TextView idTvRecordDate,
      @NonNull TextView idTvSecurityName) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idIvSource = idIvSource;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvExDate = idTvExDate;
    this.idTvNews = idTvNews;
    this.idTvRecordDate = idTvRecordDate;
    this.idTvSecurityName = idTvSecurityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockCorpActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCorpActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps its LayoutParams on the root and returns the
    // root. Attachment is optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_stock_corp_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockCorpActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets every null check jump to a single throw that still knows which id
    // failed.
    missingId: {
      id = R.id.cvBusinessNews;
      CardView cvBusinessNews = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessNews == null) {
        break missingId;
      }

      id = R.id.idIvSource;
      // findChildViewById is generic, so the declared ImageView type is applied at assignment; a
      // view of another class under this id throws a ClassCastException here instead of the
      // missing-view error.
      ImageView idIvSource = ViewBindings.findChildViewById(rootView, id);
      if (idIvSource == null) {
        break missingId;
      }

      id = R.id.idLLTime;
      // idLLTime is a LinearLayout like the root, but it is resolved among the children, so the
      // root itself never satisfies this lookup.
      LinearLayout idLLTime = ViewBindings.findChildViewById(rootView, id);
      if (idLLTime == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvExDate;
      TextView idTvExDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvExDate == null) {
        break missingId;
      }

      id = R.id.idTvNews;
      TextView idTvNews = ViewBindings.findChildViewById(rootView, id);
      if (idTvNews == null) {
        break missingId;
      }

      id = R.id.idTvRecordDate;
      TextView idTvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvRecordDate == null) {
        break missingId;
      }

      id = R.id.idTvSecurityName;
      TextView idTvSecurityName = ViewBindings.findChildViewById(rootView, id);
      if (idTvSecurityName == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, so adding a view means updating the
      // fields, the constructor and this call together.
      return new StockCorpActionItemBinding((LinearLayout) rootView, cvBusinessNews, idIvSource,
          idLLTime, idTvDate, idTvExDate, idTvNews, idTvRecordDate, idTvSecurityName);
    }
    // If idTvExDate and idTvRecordDate are both absent, only idTvExDate is reported, because it is
    // checked two steps earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
