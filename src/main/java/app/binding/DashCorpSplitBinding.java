/*
 * Holds typed references to the views of the dash_corp_split_fragment layout: a header, two plain
 * views, a WebView and a title LinearLayout, all under a RelativeLayout root. inflate builds the
 * tree, and bind resolves the five children in a fixed order: header, idTabViewLine, idViewTitle,
 * idWebQuarters, idllTitle. The first one it cannot find ends binding with a NullPointerException
 * that names its ID. Instances are only built once every child has been found, so no field is ever
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class DashCorpSplitBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the view under R.id.header in HeaderBinding, so callers reach the header's own children
   * through this object.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * Kept as a plain View, so callers have only the base View API unless they cast it.
   */
  @NonNull
  public final View idTabViewLine;

  @NonNull
  public final View idViewTitle;

  @NonNull
  public final WebView idWebQuarters;

  @NonNull
  public final LinearLayout idllTitle;

  public DashCorpSplitBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull View idTabViewLine, @NonNull View idViewTitle, @NonNull WebView idWebQuarters,
      @NonNull LinearLayout idllTitle) {
    this.rootView = rootView;
    this.header = header;
    this.idTabViewLine = idTabViewLine;
    this.idViewTitle = idViewTitle;
    this.idWebQuarters = idWebQuarters;
    this.idllTitle = idllTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCorpSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach; attachment is done by hand
    // below, and only on request.
    View root = inflater.inflate(R.layout.dash_corp_split_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpSplitBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the missing ID. For example, if
    // header and idTabViewLine resolve but idViewTitle does not, id equals R.id.idViewTitle.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before the later lookups, so any exception it throws comes before
      // idTabViewLine is checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.idTabViewLine;
      View idTabViewLine = ViewBindings.findChildViewById(rootView, id);
      if (idTabViewLine == null) {
        break missingId;
      }

      id = R.id.idViewTitle;
      View idViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (idViewTitle == null) {
        break missingId;
      }

      id = R.id.idWebQuarters;
      // A view with this ID that is not a WebView fails here with ClassCastException, because
      // findChildViewById returns the requested type.
      WebView idWebQuarters = ViewBindings.findChildViewById(rootView, id);
      if (idWebQuarters == null) {
        break missingId;
      }

      id = R.id.idllTitle;
      LinearLayout idllTitle = ViewBindings.findChildViewById(rootView, id);
      if (idllTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new DashCorpSplitBinding((RelativeLayout) rootView, binding_header, idTabViewLine,
          idViewTitle, idWebQuarters, idllTitle);
    }
    // Converts the ID that caused the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
