/*
 * The kinds a filter can have; AppFilterUi parcels them by constant name.
 */
package com.tortevio.core.route.activity

enum class FilterTypeUi {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND
}
