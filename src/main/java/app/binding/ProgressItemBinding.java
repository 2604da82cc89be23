/*
 * Wraps the item_progress layout, a FrameLayout root holding a single ProgressBar. inflate builds
 * the tree, and bind checks that one ID, returning the binding or throwing with the ID's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrotra.emi.R;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgress;

  public ProgressItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadMoreProgress) {
    this.rootView = rootView;
    this.loadMoreProgress = loadMoreProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. When attachToParent is true, addView does
    // the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, a break here always means loadMoreProgress was absent, and id still
    // holds R.id.loadMoreProgress.
    missingId: {
      id = R.id.loadMoreProgress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new ProgressItemBinding((FrameLayout) rootView, loadMoreProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
