/*
 * Gives typed access to the views of the fragment_released layout: an included header, a list, ten
 * text views and an included error view. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child in turn, wraps the two included views in HeaderBinding and
 * NoServerBinding, and builds the binding, or throws naming the first id it could not find. The
 * instance only holds these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class FragmentReleasedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView idRvNewsData;

  @NonNull
  public final TextView idTvEbidta;

  @NonNull
  public final TextView idTvEbidtaValue;

  @NonNull
  public final TextView idTvHoH;

  @NonNull
  public final TextView idTvNetProfit;

  @NonNull
  public final TextView idTvNetProfitValue;

  @NonNull
  public final TextView idTvSaleValue;

  @NonNull
  public final TextView idTvSales;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idTvYoy;

  @NonNull
  public final NoServerBinding serverErrorView;

  /**
   * Stores the thirteen references as given, without checks; bind is the path that guarantees none
   * is null.
   */
  public FragmentReleasedBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull RecyclerView idRvNewsData, @NonNull TextView idTvEbidta,
      @NonNull TextView idTvEbidtaValue, @NonNull TextView idTvHoH, @NonNull TextView idTvNetProfit,
      @NonNull TextView idTvNetProfitValue, @NonNull TextView idTvSaleValue,
      @NonNull TextView idTvSales, @NonNull TextView idTvTitle, @NonNull TextView idTvYoy,
      @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.header = header;
    this.idRvNewsData = idRvNewsData;
    this.idTvEbidta = idTvEbidta;
    this.idTvEbidtaValue = idTvEbidtaValue;
    this.idTvHoH = idTvHoH;
    this.idTvNetProfit = idTvNetProfit;
    this.idTvNetProfitValue = idTvNetProfitValue;
    this.idTvSaleValue = idTvSaleValue;
    this.idTvSales = idTvSales;
    this.idTvTitle = idTvTitle;
    this.idTvYoy = idTvYoy;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleasedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached, with no layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. The add, if
    // requested, follows as a separate step, and attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_released, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On any failed lookup, control breaks to the error path, where id still holds the failing id.
    // Lookups follow ASCII order of the id names, so with both idTvYoy and serverErrorView
    // missing, idTvYoy is reported.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind is called as soon as header is found, before any of the remaining
      // lookups.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idRvNewsData;
      RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
      if (idRvNewsData == null) {
        break missingId;
      }

      id = R.id.idTvEbidta;
      TextView idTvEbidta = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidta == null) {
        break missingId;
      }

      id = R.id.idTvEbidtaValue;
      TextView idTvEbidtaValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvEbidtaValue == null) {
        break missingId;
      }

      id = R.id.idTvHoH;
      TextView idTvHoH = ViewBindings.findChildViewById(rootView, id);
      if (idTvHoH == null) {
        break missingId;
      }

      id = R.id.idTvNetProfit;
      TextView idTvNetProfit = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetProfit == null) {
        break missingId;
      }

      id = R.id.idTvNetProfitValue;
      TextView idTvNetProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvNetProfitValue == null) {
        break missingId;
      }

      id = R.id.idTvSaleValue;
      // idTvSaleValue is looked up before idTvSales because upper-case V sorts before lower-case s
      // in ASCII.
      TextView idTvSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvSaleValue == null) {
        break missingId;
      }

      id = R.id.idTvSales;
      TextView idTvSales = ViewBindings.findChildViewById(rootView, id);
      if (idTvSales == null) {
        break missingId;
      }

      id = R.id.idTvTitle;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.idTvYoy;
      TextView idTvYoy = ViewBindings.findChildViewById(rootView, id);
      if (idTvYoy == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // The nested error binding is created only after every other child has been found.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      return new FragmentReleasedBinding((LinearLayout) rootView, binding_header, idRvNewsData,
          idTvEbidta, idTvEbidtaValue, idTvHoH, idTvNetProfit, idTvNetProfitValue, idTvSaleValue,
          idTvSales, idTvTitle, idTvYoy, binding_serverErrorView);
    }
    // The failing integer id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
