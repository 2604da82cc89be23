/*
 * Gives typed access to the views of the rv_insider layout. Its inflate overloads build the view
 * tree and pass the root to bind, which looks up each required child under that root and calls the
 * constructor only once all of them are found. If any child is missing, bind throws instead of
 * returning a binding.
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

public final class InsiderItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it is given to LinearLayout, so rv_insider
   * must have a LinearLayout at its top.
   */
  public final LinearLayout rootView;

  public final CardView cvBusinessNews;

  public final LinearLayout idLLTime;

  public final TextView idTvDate;

  public final TextView idTvHolding;

  public final TextView idTvOnDate;

  public final TextView idTvSecurityName;

  public final TextView idTvSoldBoughtValue;

  public final TextView idTvTransactionType;

  /**
   * Stores the references unchecked; bind is the path that guarantees every field is non-null.
   */
  public InsiderItemBinding(LinearLayout rootView, CardView cvBusinessNews, LinearLayout idLLTime,
      TextView idTvDate, TextView idTvHolding, TextView idTvOnDate, TextView idTvSecurityName,
      TextView idTvSoldBoughtValue, TextView idTvTransactionType) {
    this.rootView = rootView;
    this.cvBusinessNews = cvBusinessNews;
    this.idLLTime = idLLTime;
    this.idTvDate = idTvDate;
    this.idTvHolding = idTvHolding;
    this.idTvOnDate = idTvOnDate;
    this.idTvSecurityName = idTvSecurityName;
    this.idTvSoldBoughtValue = idTvSoldBoughtValue;
    this.idTvTransactionType = idTvTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsiderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsiderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the row itself and not the parent; the
    // parent's layout params still apply. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.rv_insider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsiderItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it holds the id of the view
    // that could not be found.
    int id;
    // The first null result skips the rest; for example, if idTvHolding is absent, id remains
    // R.id.idTvHolding and the checks for the later views never run.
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

      id = R.id.idTvHolding;
      TextView idTvHolding = ViewBindings.findChildViewById(rootView, id);
      if (idTvHolding == null) {
        break missingId;
      }

      id = R.id.idTvOnDate;
      TextView idTvOnDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvOnDate == null) {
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

      id = R.id.idTvTransactionType;
      TextView idTvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (idTvTransactionType == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field of the new binding is null.
      return new InsiderItemBinding((LinearLayout) rootView, cvBusinessNews, idLLTime, idTvDate,
          idTvHolding, idTvOnDate, idTvSecurityName, idTvSoldBoughtValue, idTvTransactionType);
    }
    // Turns the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
