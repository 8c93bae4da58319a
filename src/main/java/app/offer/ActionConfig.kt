/*
 * Describes the action a chip can trigger by pairing display text, an optional drawable resource
 * and an underline flag. SeeOffer carries the markup id and product ids to open, while SeeCoupon
 * shows the same text and icon with no payload.
 */
package app.offer

import androidx.annotation.DrawableRes
import com.tortevio.core.TextResource
import offerui.OfferDrawables
import offerui.OfferStrings

sealed class ActionConfig(
    val text: TextResource,
    @DrawableRes val drawable: Int?,
    val isUnderLine: Boolean,
) {

    data class SeeOffer(
        val markupId: String,
        val productIds: List<String>,
    ) : ActionConfig(
        text = TextResource.NoArgs(OfferStrings.seeOffer),
        drawable = OfferDrawables.promoIcon,
        isUnderLine = false,
    )

    data object SeeCoupon : ActionConfig(
        text = TextResource.NoArgs(OfferStrings.seeOffer),
        drawable = OfferDrawables.promoIcon,
        isUnderLine = false,
    )

    /**
     * AddPromo is the only underlined variant, drawn as a text link with no icon.
     */
    data object AddPromo : ActionConfig(
        text = TextResource.NoArgs(OfferStrings.addPromo),
        drawable = null,
        isUnderLine = true,
    )

    /**
     * Empty carries empty text and no drawable.
     */
    data object Empty : ActionConfig(
        text = TextResource.Empty,
        drawable = null,
        isUnderLine = false,
    )
}
