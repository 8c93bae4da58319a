/*
 * Holds one product discount as a serializable record with read-only properties except currency,
 * plus a derived flag telling whether its value is above zero.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class AppFavoritesProductDiscountsMarkup(
    val id: String,
    val linkType: AppFavoritesDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppFavoritesDiscountType,
    val valueType: AppFavoritesDiscountValueType,
    val triggerType: AppFavoritesTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppFavoritesTriggerGroup>?,
    val endDate: Instant? = null,
    val upstreamSystem: AppFavoritesUpstreamSystem?,
    val isComplex: Boolean
) {
    val isPositive: Boolean
        get() {
            // Zero is not positive, so a value of 0 or -5 gives false and 1 gives true.
            return value > 0
        }
}
