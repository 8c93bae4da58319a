/*
 * Holds the full detail of one product as an immutable value: its identity, texts, rating, images,
 * offers, features, variant choices and bundle contents. Because it is a data class, equality,
 * hashing and copy cover every constructor property.
 */
package com.tortevio.product.detail.model.detail

import com.tortevio.android.search.model.MultiDataContainer
import com.tortevio.android.search.model.bo.Feature
import com.tortevio.android.search.model.bo.FeatureGroup
import com.tortevio.android.search.model.bo.Flap
import com.tortevio.android.search.model.bo.IconFeature
import com.tortevio.android.search.model.bo.Offer
import com.tortevio.android.search.model.bo.ProductImageSearchable
import com.tortevio.android.search.model.bo.Rating
import com.tortevio.android.search.model.dto.SearchType
import com.tortevio.product.detail.model.DiscountsDeliveries
import com.tortevio.product.detail.model.detail.dto.VariantDTO
import com.tortevio.product.detail.model.detail.dto.VariationDTO

/**
 * Most properties are nullable, so consumers must handle null as absent; offers and bundleProducts
 * are non-null lists that may still be empty. bundleProducts nests further ProductDetail values,
 * so each bundle component carries the same full shape, and comparing two details also compares
 * their bundles recursively.
 */
data class ProductDetail(
    val id: String,
    val type: SearchType,
    val name: String,
    val prettyName: String,
    val shortDescription: String?,
    val description: String?,
    val commercialDescription: String?,
    val rating: Rating?,
    val images: List<ProductImageSearchable>?,
    val flaps: List<Flap>?,
    val offers: List<Offer>,
    val discountsDeliveries: List<DiscountsDeliveries>?,
    val iconFeatures: List<IconFeature>?,
    val miscellaneousPictograms: List<ProductImageSearchable>?,
    val packagingFeatures: List<Feature>?,
    val allergensFeatures: List<Feature>?,
    val repairaibilityFeature: Feature?,
    val energyClassFeature: Feature?,
    val featureGroups: List<FeatureGroup>?,
    val multiDataContainer: MultiDataContainer?,
    val legalNotice: String?,
    val warrantyDuration: String?,
    val variations: List<VariationDTO>?,
    val variantIdSelected: String?,
    val parentVariations: List<VariationDTO>?,
    val parentVariants: List<VariantDTO>?,
    val panoplyProductIds: List<String>?,
    val bundleProducts: List<ProductDetail>,
    val isSubstitutable: Boolean,
    val parentShelve: Shelve?,
    val sku: String
)
