/*
 * Lists the kinds a Variation can have, parcelled by constant name.
 */
package com.tortevio.core.repositories.search.data.variant

enum class VariationType {
    COLOR,
    SIZE,
    UNKNOWN
}
