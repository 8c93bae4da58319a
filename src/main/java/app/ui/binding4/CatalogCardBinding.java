/*
 * Finds the card layout's five child views once and keeps them as typed final fields, so callers
 * reach them without repeated lookups. inflate() builds the tree and hands its root to bind(),
 * which looks the IDs up in a fixed order and either builds the binding or throws for the first
 * absent one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.order.common.ViewIds;

/**
 * Binding for LayoutIds.serviceCard with a CardView root. It has no single-argument inflate(), so
 * callers always supply a parent, which may be null, and an attach flag.
 */
public final class CatalogCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView ivArrow;

  private CatalogCardBinding(@NonNull final CardView rootView, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final ImageView ivArrow) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind() gets the new root; inflating with attach true would return the
    // parent instead. The parent, if given, still supplies LayoutParams. A true flag requires a
    // non-null parent, since addView is then called on it.
    final View root = inflater.inflate(LayoutIds.serviceCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogCardBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.image;
      final ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      final ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.cardTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.tortevio.R.id.ivArrow;
      final ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, as findChildViewById never matches rootView
      // itself; a root that is not a CardView throws ClassCastException here.
      return new CatalogCardBinding((CardView) rootView, leftIcon, rightIcon, titleText, subtitleText, ivArrow);
    }
    // id still holds the failed lookup's ID: if rightIcon is found but titleText is not, it is
    // ViewIds.cardTitleText, which getResourceName turns into a package:type/entry name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
