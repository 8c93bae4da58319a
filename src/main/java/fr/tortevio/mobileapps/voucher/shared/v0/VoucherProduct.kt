/*
 * Models one product entry that kotlinx.serialization can encode and decode as a kind of voucher
 * item.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from input. type falls back to PRODUCT. tracking and each
 * variations element use their own custom serializers rather than generated ones. Under default
 * settings, nullable fields without defaults, such as description, must still appear, possibly as
 * null.
 */
@Serializable
data class VoucherProduct(
    override val id: String,
    override val type: BaseVoucherItemType = BaseVoucherItemType.PRODUCT,
    val isArticle: Boolean? = false,
    val references: List<String>,
    val name: String,
    val description: String?,
    val brand: String?,
    val origin: String?,
    val headerFlap: VoucherFlap?,
    val imageUrl: String?,
    val icons: List<VoucherIcon>,
    val rating: VoucherRating?,
    val packagings: List<String>,
    val variantPackaging: List<String>,
    val isSubstitutable: Boolean,
    val promises: List<VoucherProductPromiseOffer>,
    val bestOffer: VoucherProductOffer?,
    val sellingStructures: List<VoucherSellingStructure>,
    val actionType: VoucherAction,
    @Serializable(with = VoucherTrackingSerializer::class) val tracking: VoucherTracking,
    val repairabilityIndex: String? = null,
    val energyClass: String? = null,
    val variations: List<@Serializable(with = VoucherVariationSerializer::class) VoucherVariation>? = null,
) : BaseVoucherItem()
