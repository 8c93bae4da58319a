/*
 * Carries one product as a search result. It fills the five SearchableDTO properties (id, type,
 * link, name, keywords) and adds product detail such as SKUs, EANs, brand, images, structures and
 * offers. Only references and components are non-null; every other field may be null. The
 * variations, variants and components lists hold untyped elements.
 */
package com.tortevio.android.search.model.dto

data class ProductSearchableDTO(
    override val id: String?,
    override val type: SearchType?,
    override val link: String?,
    override val name: String?,
    override val keywords: String?,
    val references: List<ProductReferenceSearchableDTO>,
    val prettyName: String?,
    val description: String?,
    val shortDescription: String?,
    val receiptLabel: String?,
    val sku: String?,
    val parentSku: String?,
    val eans: List<String>?,
    val rating: RatingDTO?,
    val brand: ProductBrandSearchableDTO?,
    val variations: List<Any>?,
    val variants: List<Any>?,
    val components: List<Any>,
    val images: List<ProductImageSearchableDTO>?,
    val purchasingStructure: PurchasingStructureDTO?,
    val sellingStructure: SellingStructureDTO?,
    val flaps: List<FlapDTO>?,
    val flags: List<String>?,
    val dimensions: List<DimensionDTO>?,
    val featureGroups: List<FeatureGroupDTO>?,
    val offers: List<OfferDTO>?
) : SearchableDTO {
    companion object {
        /**
         * Kept in the companion so it can be read as ProductSearchableDTO.SUBSTITUTABLE_VALUE
         * without an instance; being const, it is a compile-time String.
         */
        const val SUBSTITUTABLE_VALUE = "SUBSTITUTABLE"
    }
}
