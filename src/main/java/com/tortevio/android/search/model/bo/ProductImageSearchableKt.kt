package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.ProductImageSearchableDTO
import com.tortevio.android.search.model.dto.ProductImageType

/**
 * First image whose type is PRIMARY, in list order. Gives null for an empty list or when no entry
 * is primary.
 */
val List<ProductImageSearchable>.primary: ProductImageSearchable?
    get() = firstOrNull {
        it.type == ProductImageType.PRIMARY
    }

/**
 * A null formats list stays null rather than becoming an empty list.
 */
fun ProductImageSearchableDTO.toProductImageSearchable(): ProductImageSearchable = ProductImageSearchable(
    type = type,
    images = formats?.map { it.toImage() },
)

/**
 * Returns the url of the largest image
 */
fun ProductImageSearchable.getImageUrl(): String? = images?.maxByOrNull { it.width }?.url

/**
 * Returns the url of the largest image when this is a primary image
 */
fun ProductImageSearchable.getBigImageUrl(): String? = images?.filter { type == ProductImageType.PRIMARY }
    ?.maxByOrNull { it.width }
    ?.url

/**
 * Returns the first image at least [size] wide
 */
fun ProductImageSearchable.getImageBySize(size: Int): Image? =
    images?.firstOrNull { it.width >= size } ?: images?.firstOrNull()
