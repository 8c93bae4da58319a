/*
 * Binds an already inflated cart summary view, whose root is a ConstraintLayout, to typed
 * references for its add-to-cart view and three text views. Only bind is provided, so the caller
 * must supply a view it inflated or found itself.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortevio.design.view.AddToCartView;

import app.res.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AddToCartView addToCart;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView stockText;

  /**
   * priceText and stockText come from the summaryPrice and summaryStock IDs, not from IDs named
   * like the fields.
   */
  private CartSummaryBinding(ConstraintLayout rootView, AddToCartView addToCart, TextView nameText,
      TextView priceText, TextView stockText) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stockText = stockText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartSummaryBinding bind(View rootView) {
    int id;
    // The four lookups run in field order and stop at the first null. The root is cast to
    // ConstraintLayout only once all four are found, and a child of the wrong type fails its cast
    // instead of reaching the message below.
    missingId: {
      id = ViewResourceIds.addToCart;
      AddToCartView addToCart = (AddToCartView) ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = ViewResourceIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewResourceIds.summaryPrice;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewResourceIds.summaryStock;
      TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      return new CartSummaryBinding((ConstraintLayout) rootView, addToCart, nameText, priceText,
          stockText);
    }
    // The message names whichever ID id held at the break, turned into a resource name by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
