/*
 * Binds the views of the dash_corp_right_fragment layout into one immutable holder. It is
 * reachable through either inflate overload or directly through bind on an existing root. bind
 * checks the header, the two marker views, the WebView and the title row in that order, and it
 * nests a HeaderBinding for the header. Success returns a new instance; the first absent id ends
 * the checks with an exception that names it.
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

/**
 * The getRoot result is the same RelativeLayout that was passed to bind, not a copy or wrapper.
 */
public final class DashCorpRightBinding implements ViewBinding {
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
  public final LinearLayout idllTitle;

  public DashCorpRightBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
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
  public static DashCorpRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent's LayoutParams apply while returning the
    // inflated root. Attaching is then done only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dash_corp_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block puts the success path and every failure path in one place: return inside
    // the block, throw after it.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception thrown by HeaderBinding.bind surfaces
      // ahead of any missing-view error for later ids.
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

      id = R.id.idllTitle;
      LinearLayout idllTitle = ViewBindings.findChildViewById(rootView, id);
      if (idllTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DashCorpRightBinding((RelativeLayout) rootView, binding_header, idTabViewLine,
          idViewTitle, idWebQuarters, idllTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name returned by getResourceName, which ends in id/
    // followed by the id's entry name, for example id/idllTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
