package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Defines the discount for a product if applicable
 *
 * @property value                                the amount of the discount
 * @property valueDiscount                        the amount of the discount
 * @property valueType                            the type of the discount value
 * @property isPositive                           is it negative or positive
 * @property type                                 the type of the discount
 * @property endDate                              End date for the discount
 */
@Serializable
public data class AppPdpFlapDiscount(
    @Deprecated("use valueDiscount instead") val value: Int,
    @Serializable(with = AppPdpFlapDiscountValueSerializer::class)
    val valueDiscount: AppPdpFlapDiscountValue?,
    val valueType: AppDiscountValueType,
    val isPositive: Boolean,
    val type: AppProductDiscountType,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null
)
