/*
 * Holds one product offer as an immutable value that kotlinx.serialization can encode: flags,
 * seller and store references, pricing, discounts, taxes, delivery and cart data. Most fields
 * default to null or false, so a decoded payload only needs the fields it actually carries.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only marketPlaceName and isOnDemandManufacturing have no default, so every constructor call must
 * pass them and the generated serializer treats them as required by default; deliveryChannel goes
 * through its own serializer instead of the default one.
 */
@Serializable
data class AppProductOffer(
    val id: String? = null,
    val type: AppOfferType? = null,
    val isAvailable: Boolean = false,
    val isVirtual: Boolean = false,
    val isPreorder: Boolean = false,
    val isSelf: Boolean = false,
    val origin: String? = null,
    val sellerId: String? = null,
    val sellerType: AppSellerType? = null,
    val marketPlaceName: String?,
    @Serializable(with = AppOfferDeliveryChannelSerializer::class)
    val deliveryChannel: AppOfferDeliveryChannel? = null,
    val storeReferenceId: String? = null,
    val priceModel: AppProductPrice? = null,
    val maxQuantityInCart: Int? = null,
    val hasStockAvailable: Boolean = false,
    val flaps: List<AppFlap>? = null,
    val discounts: List<AppProductFlapDiscount>? = null,
    val packagingUnitPrice: AppPackagingUnitPrice? = null,
    val areaDiscountsContainer: AppAreaDiscountsContainer? = null,
    val taxes: List<AppTaxe>? = null,
    val delivery: AppDelivery? = null,
    val expiryDate: LocalDate? = null,
    val promiseOffer: PromiseOffer? = null,
    val cartAction: AppCartAction? = null,
    val isOnDemandManufacturing: Boolean
)
