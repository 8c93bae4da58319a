/*
 * Kinds of measurement a Dimension carries; parcelled by constant name.
 */
package com.tortevio.android.search.model

enum class DimensionType {
    CAPACITY,
    WIDTH,
    HEIGHT,
    DEPTH,
    WEIGHT,
    UNKNOWN,
}
