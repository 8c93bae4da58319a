/*
 * Kinds of filter, from boolean toggles and search to ranges and brands.
 */
package fr.tortevio.mobileapps.plp.shared.v0

public enum class FilterType {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND;
}
