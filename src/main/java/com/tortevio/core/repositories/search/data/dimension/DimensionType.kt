/*
 * Kinds of measurement for Dimension, parcelled by constant name.
 */
package com.tortevio.core.repositories.search.data.dimension

enum class DimensionType {
    CAPACITY,
    WIDTH,
    HEIGHT,
    DEPTH,
    WEIGHT,

    UNKNOWN
}
