/*
 * Gives typed access to the views inflated from the dash_corp_action_fragment layout, so callers
 * use final fields instead of repeated id lookups. Both inflate overloads end in bind, which finds
 * each required child under the root, wraps the included header in its own HeaderBinding, and then
 * either builds the binding or throws an exception that names the first missing id. An instance
 * only holds these references and keeps no other state.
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

public final class DashCorpActionFragmentBinding implements ViewBinding {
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

  public DashCorpActionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding header, @NonNull View idTabViewLine, @NonNull View idViewTitle,
      @NonNull WebView idWebQuarters, @NonNull LinearLayout idllTitle) {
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
  public static DashCorpActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while the add
    // happens in the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dash_corp_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpActionFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it still holds the id that failed,
      // for the message below. Lookups run in ASCII order of the id names, from header to
      // idllTitle.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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
      // findChildViewById is generic, so a view under this id that is not a WebView fails with
      // ClassCastException on this assignment, not later.
      WebView idWebQuarters = ViewBindings.findChildViewById(rootView, id);
      if (idWebQuarters == null) {
        break missingId;
      }

      id = R.id.idllTitle;
      LinearLayout idllTitle = ViewBindings.findChildViewById(rootView, id);
      if (idllTitle == null) {
        break missingId;
      }

      return new DashCorpActionFragmentBinding((RelativeLayout) rootView, binding_header,
          idTabViewLine, idViewTitle, idWebQuarters, idllTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows the
    // id's entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
