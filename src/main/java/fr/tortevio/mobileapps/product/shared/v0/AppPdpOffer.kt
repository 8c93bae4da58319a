/*
 * Holds one product offer as a kotlinx.serialization data model, with nested offer types for
 * price, delivery, taxes and discounts. When a key is absent, a boolean decodes to false and a
 * nullable field with a default decodes to null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only marketPlaceName and isOnDemandManufacturing have no default, so decoding fails when either
 * key is missing, though marketPlaceName may still be an explicit null. The delivery channel goes
 * through its own serializer, and expiryDate is read and written as ISO 8601 text.
 */
@Serializable
data class AppPdpOffer(
    val id: String?=null,
    val type: AppPdpOfferType?=null,
    val isAvailable: Boolean=false,
    val isVirtual: Boolean=false,
    val isPreorder: Boolean=false,
    val isSelf: Boolean=false,
    val origin: String?=null,
    val sellerId: String?=null,
    val sellerType: AppPdpSellerType?=null,
    val marketPlaceName: String?,
    @Serializable(with = AppOfferDeliveryChannelSerializer::class)
    val deliveryChannel: AppPdpOfferDeliveryChannel?=null,
    val storeReferenceId: String?=null,
    val priceModel: AppPdpPrice?=null,
    val maxQuantityInCart: Int?=null,
    val hasStockAvailable: Boolean=false,
    val flaps: List<AppPdpFlap>?=null,
    val discounts: List<AppPdpFlapDiscount>?=null,
    val packagingUnitPrice: AppPdpPackagingUnitPrice?=null,
    val areaDiscountsContainer: AppPdpAreaDiscountsContainer?=null,
    val taxes: List<AppPdpTaxe>?=null,
    val delivery: AppPdpDelivery?=null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expiryDate: Instant?=null,
    val promiseOffer: AppPdpPromiseOffer?=null,
    val cartAction: AppPdpCartAction?=null,
    val isOnDemandManufacturing: Boolean
)
