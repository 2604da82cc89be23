/*
 * Gives typed access to the views of the activity_detail_graph layout, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which resolves seven children by id in a
 * fixed order: the ad container, the axis label group, the header, the ad row, the line chart and
 * the two axis text views. bind stops at the first child not found and throws naming it. The
 * header child becomes a HeaderBinding during bind; the other six are kept as found, with the
 * chart typed as the charting library's LineChart.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalrotra.emi.R;

public final class DetailGraphBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A RelativeLayout found by id axisLabel. It is kept apart from the two TextView labels, which
   * are also looked up directly from the root.
   */
  @NonNull
  public final RelativeLayout axisLabel;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout idLLAds;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final TextView yAxisLabel;

  public DetailGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout axisLabel,
      @NonNull HeaderBinding header, @NonNull LinearLayout idLLAds, @NonNull LineChart lineChart,
      @NonNull TextView xAxisLabel, @NonNull TextView yAxisLabel) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.axisLabel = axisLabel;
    this.header = header;
    this.idLLAds = idLLAds;
    this.lineChart = lineChart;
    this.xAxisLabel = xAxisLabel;
    this.yAxisLabel = yAxisLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, the root is added
    // by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_detail_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailGraphBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.axisLabel;
      RelativeLayout axisLabel = ViewBindings.findChildViewById(rootView, id);
      if (axisLabel == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only HeaderBinding.bind needs it; the View itself is not
      // stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idLLAds;
      LinearLayout idLLAds = ViewBindings.findChildViewById(rootView, id);
      if (idLLAds == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // findChildViewById is generic, so the cast to LineChart happens at this assignment; a view
      // with this id of another class throws ClassCastException here, not the missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.xAxisLabel;
      TextView xAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (xAxisLabel == null) {
        break missingId;
      }

      id = R.id.yAxisLabel;
      TextView yAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel == null) {
        break missingId;
      }

      return new DetailGraphBinding((RelativeLayout) rootView, adViewContainer, axisLabel,
          binding_header, idLLAds, lineChart, xAxisLabel, yAxisLabel);
    }
    // getResourceName turns the numeric id into its full resource name. The message is "Missing
    // required view with ID: " followed by that name, for whichever of the seven lookups failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
