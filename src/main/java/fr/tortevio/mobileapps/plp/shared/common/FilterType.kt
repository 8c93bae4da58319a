/*
 * Enumerates seven filter kinds, from boolean toggles to ranges, ratings and brands.
 */
package fr.tortevio.mobileapps.plp.shared.common

enum class FilterType {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND
}
