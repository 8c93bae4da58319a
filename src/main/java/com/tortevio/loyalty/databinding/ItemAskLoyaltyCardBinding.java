/*
 * Gives typed access to the views of the item_ask_loyalty_card layout: one image and five text
 * views under a ConstraintLayout root. Callers either use the inflate overloads, which inflate the
 * layout and hand the root to bind, or pass an already inflated root straight to bind. bind
 * resolves every child by ID before building the instance, so a holder never exists with a missing
 * view. All fields are final and set once in the private constructor.
 */
package com.tortevio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tortevio.loyalty.R;

public final class ItemAskLoyaltyCardBinding implements ViewBinding {

  /**
   * Held privately and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textviewPercent;

  @NonNull
  public final TextView textviewPercentUnit;

  @NonNull
  public final TextView totalView;

  private ItemAskLoyaltyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView textviewPercent, @NonNull TextView textviewPercentUnit, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.textviewPercent = textviewPercent;
    this.textviewPercentUnit = textviewPercentUnit;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent,
    // while the passed parent still supplies layout params. Attaching then happens by hand below,
    // which needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ask_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskLoyaltyCardBinding bind(@NonNull View rootView) {
    // Holds the ID looked up last, so when the labelled block is left early the exception names
    // the first view that was not found; with no subtitleView child, for example, id stays
    // R.id.subtitleView and the message carries that ID's resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textviewPercent;
      TextView textviewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewPercent == null) {
        break missingId;
      }

      id = R.id.textviewPercentUnit;
      TextView textviewPercentUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewPercentUnit == null) {
        break missingId;
      }

      id = R.id.totalView;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAskLoyaltyCardBinding((ConstraintLayout) rootView, imageView, titleView, subtitleView, textviewPercent, textviewPercentUnit, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
