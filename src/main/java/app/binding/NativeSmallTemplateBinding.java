/*
 * Maps the native_small_template_view layout to typed fields; the layout contains a Google Mobile
 * Ads NativeAdView. inflate builds the tree and passes its LinearLayout root to bind. bind looks
 * up eleven children by id in the order written and constructs the binding only when every one is
 * found. None of the children is wrapped in a nested binding, so each field holds the view exactly
 * as found, and a missing id ends bind with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrotra.emi.R;

public final class NativeSmallTemplateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed AppCompatButton, so the view with id cta must be that class or a subclass, or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatButton cta;

  /**
   * headline and rowTwo are LinearLayoutCompat containers. The binding's text views are
   * adNotificationView, primary and secondary.
   */
  @NonNull
  public final LinearLayoutCompat headline;

  @NonNull
  public final ImageView icon;

  /**
   * The NativeAdView is a child found by id native_ad_view, not the root. getRoot still returns
   * the outer LinearLayout, so adding the root to a parent brings the NativeAdView along with it.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final AppCompatTextView primary;

  /**
   * Found by id rating_bar; bind only locates it and sets no rating or other state on it.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat rowTwo;

  @NonNull
  public final AppCompatTextView secondary;

  public NativeSmallTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull LinearLayoutCompat headline, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView primary,
      @NonNull RatingBar ratingBar, @NonNull LinearLayoutCompat rowTwo,
      @NonNull AppCompatTextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.native_small_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      // Each lookup takes its result type from the variable it is assigned to. A view with the
      // right id but the wrong class fails with ClassCastException, not with the missing-view
      // exception below.
      AppCompatTextView adNotificationView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayoutCompat headline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      AppCompatTextView primary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayoutCompat rowTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      AppCompatTextView secondary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // All eleven lookups passed. Several parameters share a type: three AppCompatTextView, two
      // ConstraintLayout and two LinearLayoutCompat. Swapping arguments of the same type would
      // still compile, so the order must follow the constructor.
      return new NativeSmallTemplateBinding((LinearLayout) rootView, adNotificationView, background,
          content, cta, headline, icon, nativeAdView, primary, ratingBar, rowTwo, secondary);
    }
    // Example: if only secondary is missing, the ten earlier lookups succeed, id is R.id.secondary
    // at the break, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
