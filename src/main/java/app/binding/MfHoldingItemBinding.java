/*
 * Gives typed access to the views of the rv_mf_holdings layout. Each inflate overload inflates the
 * layout and hands the root to bind, which finds every required child in a fixed order and builds
 * the binding only if none is missing. Otherwise bind throws, naming the first id that was not
 * found.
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

public final class MfHoldingItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the cast in bind requires rv_mf_holdings to have a LinearLayout
   * at its top.
   */
  public final LinearLayout rootView;

  public final CardView cvBusinessNews;

  public final LinearLayout idLLTime;

  public final TextView idTvDate;

  public final TextView idTvNoOfShare;

  public final TextView idTvPercent;

  public final TextView idTvSecurityName;

  public final TextView idTvValue;

  /**
   * Stores the references unchecked, so a binding built directly can hold nulls that bind would
   * have rejected.
   */
  public MfHoldingItemBinding(LinearLayout rootView, CardView cvBusinessNews,
      LinearLayout idLLTime, TextView idTvDate, TextView idTvNoOfShare, TextView idTvPercent,
      TextView idTvSecurityName, TextView idTvValue) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvNoOfShare = idTvNoOfShare;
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
  public static MfHoldingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfHoldingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row root rather than the parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rv_mf_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfHoldingItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed check it identifies the missing view for the
    // message below.
    int id;
    // For example, if idTvPercent is missing, the checks for idTvSecurityName and idTvValue are
    // skipped and id stays R.id.idTvPercent.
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

      id = R.id.idTvNoOfShare;
      TextView idTvNoOfShare = ViewBindings.findChildViewById(rootView, id);
      if (idTvNoOfShare == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new MfHoldingItemBinding((LinearLayout) rootView, cvBusinessNews, idLLTime, idTvDate,
          idTvNoOfShare, idTvPercent, idTvSecurityName, idTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException, so bind never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
