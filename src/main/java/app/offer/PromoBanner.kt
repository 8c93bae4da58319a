/*
 * Models a promo or loyalty banner with a caller-supplied title and description. Each subtype
 * fixes colorId to the matching PriceColorRes colour, the same promo and loyalty colours that
 * ActionChip uses for its text.
 */
package app.offer

import androidx.annotation.ColorRes
import com.tortevio.core.TextResource
import theme.PriceColorRes

sealed class PromoBanner(
    @ColorRes val colorId: Int,
    open val title: TextResource,
    open val description: TextResource,
) {
    data class Promo(
        override val title: TextResource,
        override val description: TextResource,
    ) : PromoBanner(
        colorId = PriceColorRes.promoColor,
        title = title,
        description = description
    )

    data class Loyalty(
        override val title: TextResource,
        override val description: TextResource,
    ) : PromoBanner(
        colorId = PriceColorRes.loyaltyColor,
        title = title,
        description = description
    )
}
