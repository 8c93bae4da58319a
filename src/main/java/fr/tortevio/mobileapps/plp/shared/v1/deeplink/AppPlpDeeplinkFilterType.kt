/*
 * Lists the fixed kinds of filter a definition may declare.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

enum class AppPlpDeeplinkFilterType {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND;

    /**
     * Empty companion, so extensions can attach to the type.
     */
    companion object
}
