package checkout.model

import com.tortevio.scan2go.cart.model.Discount

/**
 * The payment recap's item: the cart and whether the session is linked to a loyalty card.
 */
class ProductItemModel(val cart: Discount, val isLinkWithLoyaltyCard: Boolean)
