/*
 * Holds the promo icon's drawable id as a static field for Java.
 */
package offerui

import com.tortevio.R

object OfferDrawables {
    @JvmField val promoIcon = R.drawable.promo_icon
}
