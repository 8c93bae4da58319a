/*
 * Wraps an onboarding layout, whose root must be a ConstraintLayout, holding a Lottie animation
 * view, title and caption texts, two icons, a guideline and a button. The inflate overloads
 * inflate the lottieOnboarding layout and pass its root to bind. bind resolves each child by id in
 * order, then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LottieOnboardingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Resolved from the onboardingButton id. Likewise container and titleText come from
   * onboardingContainer and onboardingTitle, so these field names do not match their ids.
   */
  @NonNull public final MaterialButton actionButton;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView captionText;

  @NonNull public final ConstraintLayout container;

  @NonNull public final Guideline guideline;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final TextView titleText;

  private LottieOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull Guideline guideline, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LottieAnimationView animationView,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.animationView = animationView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent. The root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.lottieOnboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the inflated root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LottieOnboardingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The throw below reads it if a break leaves
    // missingId.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The button is checked first, so if it and other views are absent the message names
      // onboardingButton.
      id = ViewResourceIds.onboardingButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewResourceIds.onboardingContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewResourceIds.onboardingTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A Guideline is still a view below the root and is required like the others. Without it,
      // binding fails with this id.
      id = ViewResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewResourceIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The constructor takes container, titleText and guideline before the icons, unlike the
      // field order. The root is cast only here, so a root that is not a ConstraintLayout fails
      // only after all lookups pass.
      return new LottieOnboardingBinding((ConstraintLayout) rootView, actionButton, container,
          titleText, guideline, leftIcon, rightIcon, animationView, captionText);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
