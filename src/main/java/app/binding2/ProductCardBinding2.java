/*
 * Binds the product card layout, whose root is a CardView. It exposes the card's image, two inner
 * ConstraintLayouts, two guidelines and five text views. inflate loads LayoutIds.productCard,
 * optionally attaches the result, and calls bind. bind looks up ten children one after another and
 * builds the binding only when every lookup returns a view. The first child that is missing ends
 * the search and is reported by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewResourceIds;

public final class ProductCardBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Private: instances come only from bind, after all ten views were found, so none of the fields
   * is null.
   */
  private ProductCardBinding2(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull TextView discountText,
      @NonNull TextView ratingText, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is left to addView below;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.productCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding2 bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order below, each first storing its ID in id. For example, if
    // priceText is absent, the views above it were found, oldPriceText and the rest are never
    // searched, and the message names priceText's ID.
    missingId: {
      id = ViewResourceIds.productCardImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewResourceIds.productCardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.startGuideline;
      // Guidelines are views in the hierarchy like any other child, so a missing guideline fails
      // binding just as a missing text view does.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewResourceIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewResourceIds.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ViewResourceIds.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewResourceIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ViewResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView; any other root type throws ClassCastException
      // here.
      return new ProductCardBinding2((CardView) rootView, imageView, contentLayout, startGuideline,
          footerLayout, nameText, priceText, oldPriceText, discountText, ratingText, endGuideline);
    }
    // Only reached through a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
