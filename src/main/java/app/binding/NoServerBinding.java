/*
 * Wraps the error_no_server layout: a LinearLayout root that must contain a button with ID
 * btnAgain. bind looks up only that button and reuses the root as idllServerError. Other bindings
 * call bind on their serverErrorView child, so each such panel must carry btnAgain, or the parent
 * binding fails as well.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class NoServerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  /**
   * Refers to the same object as rootView; bind hands the root in for both.
   */
  @NonNull
  public final LinearLayout idllServerError;

  public NoServerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull LinearLayout idllServerError) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.idllServerError = idllServerError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.error_no_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoServerBinding bind(@NonNull View rootView) {
    int id;
    // If btnAgain is absent, the message names btnAgain even when this bind is called from a
    // parent binding. That points the error inside the panel rather than at serverErrorView.
    missingId: {
      id = R.id.btnAgain;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      LinearLayout idllServerError = (LinearLayout) rootView;

      return new NoServerBinding((LinearLayout) rootView, btnAgain, idllServerError);
    }
    // Turns the ID still held in id, here always btnAgain, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
