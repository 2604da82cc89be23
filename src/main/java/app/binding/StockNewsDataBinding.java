/*
 * Holds typed references to the views of the fragment_stock_news_data layout: a news RecyclerView,
 * date and relevance TextViews, and the no-data and server-error panels under a LinearLayout root.
 * inflate builds the tree from that layout and passes its root to bind. bind resolves
 * idNoDataExist, idRvNewsData, idTvDate, idTvRelevance and serverErrorView in that order. The
 * first absent child stops binding with a NullPointerException that names its ID. The two panels
 * are stored as their own bindings rather than as raw views.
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

public final class StockNewsDataBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by NoDataBinding.bind, so the view under R.id.idNoDataExist must be a LinearLayout.
   */
  @NonNull
  public final NoDataBinding idNoDataExist;

  @NonNull
  public final RecyclerView idRvNewsData;

  @NonNull
  public final TextView idTvDate;

  @NonNull
  public final TextView idTvRelevance;

  /**
   * Built by NoServerBinding.bind, so this panel must contain a btnAgain button.
   */
  @NonNull
  public final NoServerBinding serverErrorView;

  public StockNewsDataBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding idNoDataExist, @NonNull RecyclerView idRvNewsData,
      @NonNull TextView idTvDate, @NonNull TextView idTvRelevance,
      @NonNull NoServerBinding serverErrorView) {
    this.rootView = rootView;
    this.idNoDataExist = idNoDataExist;
    this.idRvNewsData = idRvNewsData;
    this.idTvDate = idTvDate;
    this.idTvRelevance = idTvRelevance;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_stock_news_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsDataBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break reports the first missing view. If the no-data
    // panel and the list resolve but idTvDate does not, the message names idTvDate.
    missingId: {
      id = R.id.idNoDataExist;
      View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
      if (idNoDataExist == null) {
        break missingId;
      }
      // Any exception from the nested bind is thrown here, before the list and text views are
      // checked.
      NoDataBinding binding_idNoDataExist = NoDataBinding.bind(idNoDataExist);

      id = R.id.idRvNewsData;
      RecyclerView idRvNewsData = ViewBindings.findChildViewById(rootView, id);
      if (idRvNewsData == null) {
        break missingId;
      }

      id = R.id.idTvDate;
      // A view with this ID that is not a TextView fails here with ClassCastException, not with
      // the missing-view error.
      TextView idTvDate = ViewBindings.findChildViewById(rootView, id);
      if (idTvDate == null) {
        break missingId;
      }

      id = R.id.idTvRelevance;
      TextView idTvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (idTvRelevance == null) {
        break missingId;
      }

      id = R.id.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // Runs last among the lookups, so a panel without btnAgain fails only after all the other
      // children have resolved.
      NoServerBinding binding_serverErrorView = NoServerBinding.bind(serverErrorView);

      // The cast requires the layout's root to be a LinearLayout.
      return new StockNewsDataBinding((LinearLayout) rootView, binding_idNoDataExist, idRvNewsData,
          idTvDate, idTvRelevance, binding_serverErrorView);
    }
    // Builds the exception text from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
