package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import Vi.k_2
import Xi.d_2
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.discounts.discounts.AppPdpCarouselDiscountType
import kotlinx.serialization.Serializable

/**
 * endDate defaults to null, so payloads omitting it still deserialize; value needs its own
 * serializer.
 */
@Serializable
data class AppPdpCarouselFlapDiscount(
    val type: AppPdpCarouselDiscountType,
    @Serializable(with = AppPdpCarouselFlapDiscountValueSerializer::class)
    val value: AppPdpCarouselFlapDiscountValue,
    val isPositive: Boolean,
    @Serializable(with = d_2::class)
    val endDate: k_2? = null,
)
