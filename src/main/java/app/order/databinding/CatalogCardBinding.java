/*
 * Binds a catalog card layout with a CardView root. bind resolves fourteen required children by
 * id: three barriers, two buttons, an image, a rating bar, a linear layout and six text views. It
 * stores them in final fields. Only the three-argument inflate exists; it inflates the card layout
 * and then calls bind. The first child not found ends binding with a NullPointerException that
 * names its id, so renaming an id in the layout means changing the matching lookup here.
 */
package app.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.order.common.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogCardBinding implements ViewBinding {
  
  @NonNull
  private final CardView rootView;

  /**
   * Barriers are ConstraintLayout helper views, yet each is still required, so a layout without
   * them cannot be bound.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Found under ViewIds.cardImage, an id whose name differs from this field's name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the view with id ViewIds.cardTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView stockText;

  private CatalogCardBinding(@NonNull CardView rootView, @NonNull Barrier barrierTop,
      @NonNull Barrier barrierBottom, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull ImageView imageView,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
      @NonNull Barrier barrierEnd, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView discountText, @NonNull TextView brandText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.barrierEnd = barrierEnd;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.brandText = brandText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same view bind received, typed as CardView.
    return rootView;
  }

  @NonNull
  public static CatalogCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the first absent child; the
    // lookups after that one are never made.
    missingId: {
      id = ViewIds.barrierTop;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = ViewIds.barrierBottom;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.cardImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.barrierEnd;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = ViewIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.oldPriceText;
      TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ViewIds.discountText;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds.brandText;
      TextView brandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = ViewIds.stockText;
      TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to CardView, so another
      // root type throws ClassCastException.
      return new CatalogCardBinding((CardView) rootView, barrierTop, barrierBottom, primaryButton,
          secondaryButton, imageView, ratingBar, infoLayout, titleText, barrierEnd, priceText,
          oldPriceText, discountText, brandText, stockText);
    }
    // For example, if everything is present except oldPriceText, the block exits holding
    // ViewIds.oldPriceText, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent serves only for layout params; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(LayoutIds.catalogCard, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
