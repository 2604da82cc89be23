/*
 * Gives typed access to the views of the dash_corp_bonus_fragment layout, either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id, wraps the header child in a nested HeaderBinding, and then
 * either returns a fully populated instance or throws an exception naming the first id it could
 * not find.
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
 * Every field is final and is set only by the constructor, which bind calls only after all five
 * lookups have succeeded.
 */
public final class DashCorpBonusBinding implements ViewBinding {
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

  public DashCorpBonusBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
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
  public static DashCorpBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashCorpBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can supply LayoutParams for the root's layout attributes.
    // Attachment stays false so that inflate returns the root itself rather than the parent, and
    // the root is attached by hand below. A non-null parent is needed whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dash_corp_bonus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCorpBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id.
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
      WebView idWebQuarters = ViewBindings.findChildViewById(rootView, id);
      if (idWebQuarters == null) {
        break missingId;
      }

      id = R.id.idllTitle;
      LinearLayout idllTitle = ViewBindings.findChildViewById(rootView, id);
      if (idllTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DashCorpBonusBinding((RelativeLayout) rootView, binding_header, idTabViewLine,
          idViewTitle, idWebQuarters, idllTitle);
    }
    // This point is reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
