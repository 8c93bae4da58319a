/*
 * Variation parcels these by name, so renaming a constant breaks reading.
 */
package com.tortevio.android.search.model.variant

enum class VariationType {
    COLOR, SIZE, UNKNOWN
}
