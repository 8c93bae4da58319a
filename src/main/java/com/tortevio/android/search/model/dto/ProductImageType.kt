/*
 * Distinguishes a primary image from gallery images through two fixed constants.
 */
package com.tortevio.android.search.model.dto

enum class ProductImageType {
    PRIMARY,
    GALLERY
}
