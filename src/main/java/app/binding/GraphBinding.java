/*
 * Exposes the views of the activity_graph layout: an ad container, a header, an ad row and a line
 * chart under a RelativeLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves the four children by id, wraps the header with GraphHeaderBinding rather than
 * HeaderBinding, and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalrotra.emi.R;

public final class GraphBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as GraphHeaderBinding, so this header is reached through that class and not through the
   * HeaderBinding that DetailGraphBinding uses for the same id.
   */
  @NonNull
  public final GraphHeaderBinding header;

  @NonNull
  public final LinearLayout idLLAds;

  @NonNull
  public final LineChart lineChart;

  public GraphBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull GraphHeaderBinding header, @NonNull LinearLayout idLLAds,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.header = header;
    this.idLLAds = idLLAds;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout params during inflation. With attachToParent true the
    // root is added by hand, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built as soon as the header is found. A later missing idLLAds or lineChart still throws,
      // and this nested binding is then discarded with the rest.
      GraphHeaderBinding binding_header = GraphHeaderBinding.bind(header);

      id = R.id.idLLAds;
      LinearLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new GraphBinding((RelativeLayout) rootView, adViewContainer, binding_header, idLLAds,
          lineChart);
    }
    // Example: with ad_view_container, header and idLLAds present but lineChart absent, id is
    // R.id.lineChart at the break, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
