package com.tortevio.android.search.model.dto

/**
 * Available type of dimension.
 */
enum class DimensionType {
    /**
     * Declaration order fixes ordinals, so reordering changes any ordinal-based mapping.
     */
    CAPACITY, WIDTH, HEIGHT, DEPTH, WEIGHT, UNKNOWN
}
