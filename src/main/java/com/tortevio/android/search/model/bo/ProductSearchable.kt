/*
 * Holds one product search result mapped from its DTO and works out three flags from its type and
 * offers when it is constructed.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.SearchType

class ProductSearchable(
    override val id: String,
    override val type: SearchType,
    override val link: String?,
    override val name: String,
    override val keywords: String?,
    val reference: String?,
    val references: List<String>,
    val prettyName: String?,
    val rating: Rating?,
    val brand: ProductBrandSearchable?,
    val images: List<ProductImageSearchable>?,
    val flaps: List<Flap>?,
    val offers: List<Offer>,
    val primaryPictograms: List<ProductImageSearchable>?,
    val miscellaneousPictograms: List<ProductImageSearchable>?,
    val repairaibilityFeature: Feature?,
    val energyClassFeature: Feature?,
    val features: List<Feature>?,
    val isSubstitutable: Boolean,
    val sellingStructureName: String?,
    val sellingStructureCategory: List<String>?,
) : Searchable {
    val isArticle = type == SearchType.ARTICLE
    /**
     * True when at least one offer is available, virtual or pre-order, and false for an empty
     * offer list.
     */
    val hasAvailable = offers.any { it.isAvailable || it.isVirtual || it.isPreOrder }
    /**
     * Needs hasAvailable and also some offer with positive stock, which need not be the same offer
     * that made hasAvailable true.
     */
    val hasAvailableAndStockOffers = hasAvailable && offers.any { it.availability.stock > 0 }
}
