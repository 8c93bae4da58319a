/*
 * Binds the product page layout, a ConstraintLayout root, to typed references for its buttons,
 * containers, list and text views. It also builds nested bindings for six included sub-layouts.
 * bind looks up every required view by ID in a fixed order; for an include, it finds the include's
 * root as a plain View and passes it to that include's own bind. The first view that cannot be
 * found ends the walk with an exception naming its ID.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.design.view.AddToCartView;
import com.tortevio.design.view.PopInPromoView;
import com.google.android.material.button.MaterialButton;

import app.res.ViewResourceIds;
import includes.ItemPriceBinding;
import includes.ItemPromoBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AddToCartView addToCart;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * The same object as rootView: bind assigns the cast root here rather than searching for a
   * child.
   */
  public final ConstraintLayout layout;

  public final LinearLayout infoLayout;

  /**
   * Built from the view with the promo ID. Not to be confused with promoView, which is a separate
   * PopInPromoView found by the promoView ID.
   */
  public final ItemPromoBinding promoBinding;

  public final PopInPromoView promoView;

  /**
   * priceBinding and discountBinding share the ItemPriceBinding type but wrap two different views,
   * found by the price and discount IDs.
   */
  public final ItemPriceBinding priceBinding;

  public final ItemPriceBinding discountBinding;

  public final ItemFooterBinding footerBinding;

  /**
   * leftItem and rightItem likewise both use ItemHeaderBinding, bound from the leftItem and
   * rightItem IDs.
   */
  public final ItemHeaderBinding leftItem;

  public final ItemHeaderBinding rightItem;

  public final LinearLayout detailsLayout;

  /**
   * Resolved from the productList ID.
   */
  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView stockText;

  public final TextView noteText;

  /**
   * Arguments follow bind's lookup order. Many neighbours share a type (the two buttons, the price
   * and discount bindings, the left and right items, the five text views), so reordering them here
   * would still compile and would silently swap fields.
   */
  private ProductPageBinding(ConstraintLayout rootView, AddToCartView addToCart,
      MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout layout,
      LinearLayout infoLayout, ItemPromoBinding promoBinding, PopInPromoView promoView,
      ItemPriceBinding priceBinding, ItemPriceBinding discountBinding,
      ItemFooterBinding footerBinding, ItemHeaderBinding leftItem, ItemHeaderBinding rightItem,
      LinearLayout detailsLayout, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView priceText, TextView stockText, TextView noteText) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.layout = layout;
    this.infoLayout = infoLayout;
    this.promoBinding = promoBinding;
    this.promoView = promoView;
    this.priceBinding = priceBinding;
    this.discountBinding = discountBinding;
    this.footerBinding = footerBinding;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.detailsLayout = detailsLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.noteText = noteText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewResourceIds.addToCart;
      AddToCartView addToCart = (AddToCartView) ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = ViewResourceIds.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewResourceIds.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is reused as layout, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewResourceIds.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.promo;
      // Included layouts are looked up as a plain View, since only their nested binding needs the
      // concrete type. A null still breaks out with id set to promo.
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }
      ItemPromoBinding promoBinding = ItemPromoBinding.bind(promoView);

      id = ViewResourceIds.promoView;
      // Named with a trailing underscore because promoView is already taken by the include's root
      // View above. This is the object stored in the promoView field.
      PopInPromoView promoView_ = (PopInPromoView) ViewBindings.findChildViewById(rootView, id);
      if (promoView_ == null) {
        break missingId;
      }

      id = ViewResourceIds.price;
      // The same find-then-bind steps repeat for price, discount, footer, leftItem and rightItem.
      // Each nested bind runs only after its include's root was found.
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }
      ItemPriceBinding priceBinding = ItemPriceBinding.bind(priceView);

      id = ViewResourceIds.discount;
      View discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }
      ItemPriceBinding discountBinding = ItemPriceBinding.bind(discountView);

      id = ViewResourceIds.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      ItemFooterBinding footerBinding = ItemFooterBinding.bind(footerView);

      id = ViewResourceIds.leftItem;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }
      ItemHeaderBinding leftItem = ItemHeaderBinding.bind(leftView);

      id = ViewResourceIds.rightItem;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }
      ItemHeaderBinding rightItem = ItemHeaderBinding.bind(rightView);

      id = ViewResourceIds.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.productList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The five text views are checked last. For example, if both footer and noteText are
      // missing, the exception reports footer, the earlier of the two.
      id = ViewResourceIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewResourceIds.stockText;
      TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = ViewResourceIds.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new ProductPageBinding((ConstraintLayout) rootView, addToCart, primaryButton,
          secondaryButton, layout, infoLayout, promoBinding, promoView_, priceBinding,
          discountBinding, footerBinding, leftItem, rightItem, detailsLayout, recyclerView,
          titleText, subtitleText, priceText, stockText, noteText);
    }
    // id holds the ID of the first lookup that returned null; getResourceName turns it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
