/*
 * Wraps the error_no_data layout, whose root is a LinearLayout with no required children. bind
 * only checks for null and casts. Both fields refer to the same view. Other bindings call bind on
 * their idNoDataExist child, so that child must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotra.emi.R;

public final class NoDataBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout idllNoDataExist;

  public NoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idllNoDataExist) {
    this.rootView = rootView;
    this.idllNoDataExist = idllNoDataExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach; the add below happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, so a null root fails with the message "rootView" instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, including when a parent
    // binding passes its idNoDataExist view.
    LinearLayout idllNoDataExist = (LinearLayout) rootView;

    return new NoDataBinding((LinearLayout) rootView, idllNoDataExist);
  }
}
