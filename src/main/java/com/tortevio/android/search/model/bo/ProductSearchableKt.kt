/*
 * Converts a product search DTO into a ProductSearchable and throws MappingException when id,
 * type, name or offers is null. Other missing fields become null, or false for isSubstitutable.
 * Every offer gets the unit label of the first capacity dimension. Repairability and energy-class
 * features are looked up across all feature groups. Unit and quantity features come only from the
 * first packaging group, and pictogram images come from the first group of each pictogram type.
 * The pretty name is parsed as HTML so that only its text is kept.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.DimensionType
import com.tortevio.android.search.model.dto.FeatureType
import com.tortevio.android.search.model.dto.ProductSearchableDTO
import com.tortevio.core.extension.MappingException
import androidx.core.text.parseAsHtml

/**
 * Required fields are checked in argument order, so a DTO that lacks both id and offers reports
 * the id error.
 */
fun ProductSearchableDTO.toProductSearchable(): ProductSearchable =
    ProductSearchable(
        id = id ?: throw MappingException("[ProductSearchableDTO] id can't be null"),
        type = type ?: throw MappingException("[ProductSearchableDTO] type can't be null"),
        link = this@toProductSearchable.link,
        name = this@toProductSearchable.name ?: throw MappingException("[ProductSearchableDTO] name can't be null"),
        keywords = this@toProductSearchable.keywords,
        reference = this@toProductSearchable.sku,
        references = this@toProductSearchable.references.mapNotNull { it.value },
        prettyName = this@toProductSearchable.prettyName?.parseAsHtml()?.toString(),
        rating = this@toProductSearchable.rating?.toRating(),
        brand = this@toProductSearchable.brand?.toProductBrandSearchable(),
        images = this@toProductSearchable.images?.map { it.toProductImageSearchable() },
        flaps = this@toProductSearchable.flaps?.map { it.toFlap() },
        offers = this@toProductSearchable.offers?.map { offer ->
            offer.toOffer(
                this@toProductSearchable.dimensions?.firstOrNull { it.type == DimensionType.CAPACITY }
                    ?.getUnitLabel()
            )
        } ?: throw MappingException("[ProductSearchableDTO] offers can't be null"),
        repairaibilityFeature = featureGroups?.mapNotNull { featureGroup ->
            featureGroup.features
        }?.flatten()
            ?.filter { feature ->
                feature.type == FeatureType.REPAIRABILITY_INDEX
            }?.firstOrNull()?.toFeature(),
        energyClassFeature = featureGroups?.mapNotNull { featureGroup ->
            featureGroup.features
        }?.flatten()
            ?.filter { feature ->
                feature.type == FeatureType.ENERGY_CLASS
            }?.firstOrNull()?.toFeature(),
        features = featureGroups?.firstOrNull { featureGroup ->
            featureGroup.type == FeatureType.PACKAGING
        }?.features?.filter { feature ->
            feature.type == FeatureType.UNIT || feature.type == FeatureType.QUANTITY
        }?.filter {
            // Drops features whose value list is null or empty, because comparing with true treats
            // a null list as false.
            it.featureValues?.isNotEmpty() == true
        }?.mapNotNull { feature ->
            feature.toFeature()
        },
        primaryPictograms = featureGroups?.firstOrNull { featureGroup ->
            featureGroup.type == FeatureType.PRIMARY_PICTOGRAMS
        }?.features?.mapNotNull { feature ->
            feature.images
        }?.flatten()?.map { images ->
            images.toProductImageSearchable()
        },
        miscellaneousPictograms = featureGroups?.firstOrNull { featureGroup ->
            featureGroup.type == FeatureType.MISCELLANEOUS_PICTOGRAMS
        }?.features?.mapNotNull { feature ->
            feature.images
        }?.flatten()?.map { images ->
            images.toProductImageSearchable()
        },
        isSubstitutable = this@toProductSearchable.flags?.any { flag ->
            flag == "SUBSTITUTABLE"
        } ?: false,
        // First structure below the root levels
        sellingStructureName = this@toProductSearchable.sellingStructure?.structures?.find {
            // Takes the first structure whose id is neither of the two root ids, so the name is
            // null when no such structure exists or sellingStructure is null.
            it.id != "B2CD_MAIN_FOOD_SALES" && it.id != "B2CD_ROOT"
        }?.name,
        sellingStructureCategory = this@toProductSearchable.sellingStructure?.categories
    )
