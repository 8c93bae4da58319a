/*
 * Group of product images whose type and image list may both be absent.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.ProductImageType

data class ProductImageSearchable(val type: ProductImageType?, val images: List<Image>?)
