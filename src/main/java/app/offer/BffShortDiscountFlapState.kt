/*
 * Models short discount flaps as a closed set of variants, each fixing its own color and optional
 * description.
 */
package app.offer

import com.tortevio.core.TextResource
import app.res.StringRes
import theme.PriceColorRes

sealed class BffShortDiscountFlapState(
      open val label: TextResource,
      open val description: TextResource?,
      val color: Int
) {
    /**
     * Promo passes no description.
     */
    data class Promo(
        override val label: TextResource
    ) : BffShortDiscountFlapState(label, null, PriceColorRes.promo)

    /**
     * Loyalty always carries the fixed loyalty description text.
     */
    data class Loyalty(
        override val label: TextResource
    ) : BffShortDiscountFlapState(
        label = label,
        description = TextResource.NoArgs(StringRes.loyaltyDescription),
        color = PriceColorRes.loyalty
    )
}
