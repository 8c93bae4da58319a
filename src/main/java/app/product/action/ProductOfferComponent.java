package app.product.action;

import com.tortevio.product.offer.ProductOfferDialog;

/**
 * The dialog base casts its generated component to this type before injecting.
 */
public interface ProductOfferComponent {
  void injectProductOffer(ProductOfferDialog productOffer);
}
