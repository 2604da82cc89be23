/*
 * Wraps the dash_corp_buy_back_fragment layout in an object whose final fields point at its
 * header, two plain views, a WebView, a HorizontalScrollView and a title LinearLayout. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves the six children in a
 * fixed order and converts the header child into a HeaderBinding. A missing child stops the
 * sequence at once and is reported as a NullPointerException that carries the resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

/**
 * Holds no state beyond the views captured at construction, so one instance stays tied to one
 * inflated tree.
 */
public final class DashCorpBuyBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final View idTabViewLine;

  @NonNull
  public final View idViewTitle;

  @NonNull
  public final WebView idWebQuarters;

  @NonNull
  public final HorizontalScrollView idhScrollView;

  @NonNull
  public final LinearLayout idllTitle;

  public DashCorpBuyBackBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull View idTabViewLine, @NonNull View idViewTitle, @NonNull WebView idWebQuarters,
      @NonNull HorizontalScrollView idhScrollView, @NonNull LinearLayout idllTitle) {
    this.rootView = rootView;
    this.header = header;
    this.idTabViewLine = idTabViewLine;
    this.idViewTitle = idViewTitle;
    this.idWebQuarters = idWebQuarters;
    this.idhScrollView = idhScrollView;
    this.idllTitle = idllTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCorpBuyBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpBuyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false keeps the parent's LayoutParams on the
    // root, and the return value is still the root.
    View root = inflater.inflate(R.layout.dash_corp_buy_back_fragment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so callers asking for attachment must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpBuyBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header lookup returns a plain View, which only becomes typed once HeaderBinding.bind
      // has run on it; an exception from that call propagates before the later ids are checked.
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
      WebView idWebQuarters = ViewBindings.findChildViewById(rootView, id);
      if (idWebQuarters == null) {
        break missingId;
      }

      id = R.id.idhScrollView;
      // The generic lookup infers HorizontalScrollView from the assignment, so a view of another
      // class under this id fails with a ClassCastException rather than the missing-view error.
      HorizontalScrollView idhScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idhScrollView == null) {
        break missingId;
      }

      id = R.id.idllTitle;
      LinearLayout idllTitle = ViewBindings.findChildViewById(rootView, id);
      if (idllTitle == null) {
        break missingId;
      }

      return new DashCorpBuyBackBinding((RelativeLayout) rootView, binding_header, idTabViewLine,
          idViewTitle, idWebQuarters, idhScrollView, idllTitle);
    }
    // Checks run in order, so if both idWebQuarters and idhScrollView are absent, only
    // idWebQuarters is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
