/*
 * Models one wishlist product discount markup for kotlinx.serialization; fields with defaults may
 * be missing from input.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * endDate travels as an ISO-8601 string; currency is the only mutable field.
 */
@Serializable
data class AppWishlistProductDiscountsMarkup(
    val id: String,
    val linkType: AppWishlistDiscountLinkType?,
    val hasSiblings: Boolean = false,
    val value: Int,
    val discountType: AppWishlistDiscountType,
    val valueType: AppWishlistDiscountValueType,
    val triggerType: AppWishlistTriggerType?,
    val quantityThreshold: Int,
    var currency: String? = null,
    val enabled: Boolean = false,
    val triggerGroups: List<AppWishlistTriggerGroup>?,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    val upstreamSystem: AppWishlistUpstreamSystem?,
    val isComplex: Boolean
) {
    /**
     * Getter without backing field, so not serialized; value 0 or below gives false.
     */
    val isPositive: Boolean
        get() = value > 0
}
