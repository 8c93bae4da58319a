/*
 * Binds the scan_result layout to a ConstraintLayout root with ten required children: a Barrier,
 * two Buttons, two ImageViews, a nested ConstraintLayout, a LottieAnimationView and three
 * TextViews. The one-argument inflate forwards to the three-argument form with no parent, which
 * inflates scan_result and hands the root to bind. bind resolves the ten IDs in field order, stops
 * at the first one missing and throws a NullPointerException naming it. The binding is built only
 * when all ten are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewResourceIds;

public final class ScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private ScanResultBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final Button cancelButton,
      @NonNull final Button retryButton, @NonNull final ImageView resultImage,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView errorImage,
      @NonNull final LottieAnimationView loadingAnimation, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.resultImage = resultImage;
    this.contentLayout = contentLayout;
    this.errorImage = errorImage;
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the inflated root is not attached to anything, and layout attributes on its
    // root get no container to produce layout params from.
    return ScanResultBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    final View root = inflater.inflate(LayoutIds.scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScanResultBinding.bind(root);
  }

  @NonNull
  public static ScanResultBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in a fixed order and break at the first miss with id holding that ID, so the
    // error names only one view even if several are absent. For example, with result_image and
    // title_text both missing, the message names result_image.
    missingId: {
      final Barrier barrier =
          (Barrier) ViewBindings.findChildViewById(rootView, ViewResourceIds.result_barrier);
      if (barrier == null) {
        id = ViewResourceIds.result_barrier;
        break missingId;
      }
      final Button cancelButton =
          (Button) ViewBindings.findChildViewById(rootView, ViewResourceIds.cancel_button);
      if (cancelButton == null) {
        id = ViewResourceIds.cancel_button;
        break missingId;
      }
      final Button retryButton =
          (Button) ViewBindings.findChildViewById(rootView, ViewResourceIds.retry_button);
      if (retryButton == null) {
        id = ViewResourceIds.retry_button;
        break missingId;
      }
      final ImageView resultImage =
          (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.result_image);
      if (resultImage == null) {
        id = ViewResourceIds.result_image;
        break missingId;
      }
      // contentLayout is looked up below the root by the content_layout ID, so it is a separate
      // object from the ConstraintLayout returned by getRoot.
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(
          rootView, ViewResourceIds.content_layout);
      if (contentLayout == null) {
        id = ViewResourceIds.content_layout;
        break missingId;
      }
      // errorImage is resolved through the photo ID, so when it is missing the error message names
      // photo.
      final ImageView errorImage =
          (ImageView) ViewBindings.findChildViewById(rootView, ViewResourceIds.photo);
      if (errorImage == null) {
        id = ViewResourceIds.photo;
        break missingId;
      }
      // The cast throws ClassCastException if the view with loading_animation is not a
      // LottieAnimationView.
      final LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings
          .findChildViewById(rootView, ViewResourceIds.loading_animation);
      if (loadingAnimation == null) {
        id = ViewResourceIds.loading_animation;
        break missingId;
      }
      final TextView titleText =
          (TextView) ViewBindings.findChildViewById(rootView, ViewResourceIds.title_text);
      if (titleText == null) {
        id = ViewResourceIds.title_text;
        break missingId;
      }
      final TextView subtitleText =
          (TextView) ViewBindings.findChildViewById(rootView, ViewResourceIds.subtitle_text);
      if (subtitleText == null) {
        id = ViewResourceIds.subtitle_text;
        break missingId;
      }
      final TextView detailText =
          (TextView) ViewBindings.findChildViewById(rootView, ViewResourceIds.detail_text);
      if (detailText == null) {
        id = ViewResourceIds.detail_text;
        break missingId;
      }
      // The root cast requires a ConstraintLayout root and runs only after all ten children are
      // found.
      return new ScanResultBinding((ConstraintLayout) rootView, barrier, cancelButton, retryButton,
          resultImage, contentLayout, errorImage, loadingAnimation, titleText, subtitleText,
          detailText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
