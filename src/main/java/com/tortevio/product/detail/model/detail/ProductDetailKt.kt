/*
 * Converts a product detail DTO into the ProductDetail model in one pass, handing each nested
 * piece to search-module mappers such as toOffer, toFeature and toFeatureGroup. Most derived
 * fields come from the feature groups: a group is picked by its type, then its features are
 * narrowed by feature type or by having values. A missing required field stops the whole mapping
 * with a DataMappingException rather than giving a partial result. Optional data that is absent
 * becomes null.
 */
package com.tortevio.product.detail.model.detail

import com.tortevio.android.search.model.bo.ProductImageSearchable
import com.tortevio.android.search.model.bo.toFeature
import com.tortevio.android.search.model.bo.toFeatureGroup
import com.tortevio.android.search.model.bo.toFeatureIcon
import com.tortevio.android.search.model.bo.toFlap
import com.tortevio.android.search.model.bo.toOffer
import com.tortevio.android.search.model.bo.toProductImageSearchable
import com.tortevio.android.search.model.bo.toRating
import com.tortevio.android.search.model.dto.DimensionType
import com.tortevio.android.search.model.dto.FeatureGroupDTO
import com.tortevio.android.search.model.dto.FeatureType
import com.tortevio.core.extension.MappingException as DataMappingException
import com.tortevio.product.detail.model.detail.dto.ProductDetailDTO

/**
 * Throws when id, type, name, prettyName or offers is null, and every other field may be absent.
 * featureGroupsBoldValues is passed unchanged to toFeatureGroup for every group when building
 * attributes. The lambda below flattens the images of all features in a group and skips features
 * that have no images.
 */
@Throws(DataMappingException::class)
fun ProductDetailDTO.toProductDetail(featureGroupsBoldValues: List<String>): ProductDetail {
    // Collects the images attached to every feature of a group
    val extraImagesFromFeatures: (FeatureGroupDTO) -> List<ProductImageSearchable>? = { featureGroupDTO ->
        featureGroupDTO.features
            ?.mapNotNull { it.images }
            ?.flatten()
            ?.map { it.toProductImageSearchable() }
    }
    // When several groups share a type, only the first one counts for icons, pictos, packaging and
    // allergens. Repairability index and energy class instead take the first matching feature
    // found by scanning all groups in order. Each offer gets the unit label of the first CAPACITY
    // dimension, or null if there is none. Banner text uses only the first feature of the
    // qualifying groups, with its values joined by the line separator, so values A and B become
    // two lines. The shelf is the last selling structure and is dropped if its id or name is null.
    // sku falls back to id.
    return ProductDetail(
        id = id ?: throw DataMappingException("[ProductSearchableDTO] id can't be null"),
        type = type ?: throw DataMappingException("[ProductSearchableDTO] type can't be null"),
        name = name ?: throw DataMappingException("[ProductSearchableDTO] name can't be null"),
        prettyName = prettyName ?: throw DataMappingException("[ProductSearchableDTO] prettyName can't be null"),
        shortDescription = shortDescription,
        description = description,
        commercialDescription = commercialDescription,
        rating = rating?.toRating(),
        images = images?.map { it.toProductImageSearchable() },
        flaps = flaps?.map { it.toFlap() },
        offers = offers?.map { offer ->
            offer.toOffer(
                dimensions?.firstOrNull { it.type == DimensionType.CAPACITY }?.unitLabel
            )
        } ?: throw DataMappingException("[ProductSearchableDTO] offers can't be null"),
        promotionsList = null,
        featuresIcon = featureGroups
            ?.firstOrNull { it.type == FeatureType.PRIMARY_PICTOGRAMS }
            ?.features
            ?.mapNotNull { it.toFeatureIcon() },
        pictos = featureGroups
            ?.firstOrNull { it.type == FeatureType.MISCELLANEOUS_PICTOGRAMS }
            ?.let(extraImagesFromFeatures),
        packagingFeatures = featureGroups
            ?.firstOrNull { it.type == FeatureType.PACKAGING }
            ?.features
            ?.filter {
                (it.type == FeatureType.UNIT || it.type == FeatureType.QUANTITY)
                        && !it.featureValues.isNullOrEmpty()
            }?.toSet()
            ?.mapNotNull { it.toFeature() },
        allergens = featureGroups
            ?.firstOrNull { it.type == FeatureType.ALLERGENS }
            ?.features
            ?.filter { !it.featureValues.isNullOrEmpty() }
            ?.mapNotNull { it.toFeature() },
        repairabilityIndex = featureGroups
            ?.mapNotNull { group -> group.features?.firstOrNull { feature -> feature.type == FeatureType.REPAIRABILITY_INDEX } }
            ?.firstOrNull()
            ?.toFeature(),
        energyClass = featureGroups
            ?.mapNotNull { group -> group.features?.firstOrNull { feature -> feature.type == FeatureType.ENERGY_CLASS } }
            ?.firstOrNull()
            ?.toFeature(),
        attributes = featureGroups?.mapNotNull { it.toFeatureGroup(featureGroupsBoldValues) },
        multiDataContainer = multiDataContainer,
        bannersMessages = featureGroups
            ?.filter { it.id != FeatureType.ENRICHMENT.name && it.type == FeatureType.BANNERS_MESSAGES }
            ?.mapNotNull { it.features }
            ?.flatten()
            ?.firstOrNull()
            ?.featureValues
            ?.joinToString(separator = System.lineSeparator()),
        warrantyDuration = warrantyDuration,
        videoTuto = null,
        certificate = null,
        variations = variations,
        variants = variants,
        emerchandizingReferences = emerchandizing?.collection?.productReferences,
        productAssortingData = emptyList(),
        isSubstitutable = flags?.contains("SUBSTITUTABLE") == true,
        shelve = sellingStructure?.structures?.lastOrNull()?.let { Shelve(categoryId = it.id ?: return@let null, title = it.name ?: return@let null) },
        sku = sku ?: id,
    )
}
