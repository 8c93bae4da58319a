/*
 * Static fields with the string ids of the see-offer and add-promo labels.
 */
package offerui

import com.tortevio.R

object OfferStrings {
    @JvmField val seeOffer = R.string.see_offer
    @JvmField val addPromo = R.string.add_promo
}
