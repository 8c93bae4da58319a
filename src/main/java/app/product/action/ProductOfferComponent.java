/*
 * Declares the one call that fills a ProductOfferBottomSheetDialog's injected fields.
 */
package app.product.action;

import com.tortevio.product.offer.ProductOfferBottomSheetDialog;

public interface ProductOfferComponent {
  void injectProductOffer(ProductOfferBottomSheetDialog productOffer);
}
