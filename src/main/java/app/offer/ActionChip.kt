/*
 * Models a tappable offer chip with a caller-supplied label and optional action, where each
 * subtype fixes its text and background colours from PriceColorRes.
 */
package app.offer

import com.tortevio.core.TextResource
import theme.PriceColorRes

/**
 * color and backgroundColor are set only by the Promo and Loyalty constructors, so callers never
 * pick them.
 */
sealed class ActionChip(
    open val label: TextResource,
    open val actionConfig: ActionConfig?,
    val color: Int,
    val backgroundColor: Int,
) {

    data class Promo(
        override val label: TextResource,
        override val actionConfig: ActionConfig?,
    ) : ActionChip(
        label = label,
        actionConfig = actionConfig,
        color = PriceColorRes.promoColor,
        backgroundColor = PriceColorRes.promoBackground,
    )

    data class Loyalty(
        override val label: TextResource,
        override val actionConfig: ActionConfig?,
    ) : ActionChip(
        label = label,
        actionConfig = actionConfig,
        color = PriceColorRes.loyaltyColor,
        backgroundColor = PriceColorRes.loyaltyBackground,
    )
}
