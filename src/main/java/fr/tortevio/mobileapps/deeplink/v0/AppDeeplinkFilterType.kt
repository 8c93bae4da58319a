/*
 * Closed set of the seven kinds a deeplink filter can declare.
 */
package fr.tortevio.mobileapps.deeplink.v0

enum class AppDeeplinkFilterType {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND
}
