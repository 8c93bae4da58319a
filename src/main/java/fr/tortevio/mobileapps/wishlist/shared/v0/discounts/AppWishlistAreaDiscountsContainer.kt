package fr.tortevio.mobileapps.wishlist.shared.v0.discounts

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field may be null; nearestEndDate is read and written only through InstantIso8601Serializer.
 */
@Serializable
data class AppWishlistAreaDiscountsContainer(
    val areaDiscounts: List<AppWishlistProductDiscountsMarkup>?,
    val couponDiscount: AppWishlistCoupon?,
    @Serializable(with = InstantIso8601Serializer::class) val nearestEndDate: Instant?
)
