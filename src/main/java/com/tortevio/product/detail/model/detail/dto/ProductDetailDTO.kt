package com.tortevio.product.detail.model.detail.dto

import com.tortevio.android.search.model.Component
import com.tortevio.android.search.model.MultiDataContainer
import com.tortevio.android.search.model.dto.DimensionDTO
import com.tortevio.android.search.model.dto.FeatureGroupDTO
import com.tortevio.android.search.model.dto.FlapDTO
import com.tortevio.android.search.model.dto.OfferDTO
import com.tortevio.android.search.model.dto.ProductImageSearchableDTO
import com.tortevio.android.search.model.dto.RatingDTO
import com.tortevio.android.search.model.dto.SearchType
import com.tortevio.android.search.model.dto.SellingStructureDTO
import com.tortevio.android.search.model.panoplie.Emerchandizing

/**
 * DTO for product detail output
 * @param id product id
 */
data class ProductDetailDTO(
    val id: String,
    val name: String?,
    val prettyName: String?,
    val shortDescription: String?,
    val description: String?,
    val commercialDescription: String?,
    val variations: List<VariationDTO>?,
    val variants: List<VariantDTO>?,
    val warrantyDuration: String?,
    val dimensions: List<DimensionDTO>?,
    var featureGroups: List<FeatureGroupDTO>?,
    val flags: List<String>?,
    val flaps: List<FlapDTO>?,
    var images: List<ProductImageSearchableDTO>?,
    var offers: List<OfferDTO>?,
    val rating: RatingDTO?,
    val sku: String?,
    val sellingStructure: SellingStructureDTO?,
    val multiDataContainer: MultiDataContainer?,
    val components: List<Component>?,
    val emerchandizing: Emerchandizing?,
    val type: SearchType,
    val defaultProductReference: String?
)
