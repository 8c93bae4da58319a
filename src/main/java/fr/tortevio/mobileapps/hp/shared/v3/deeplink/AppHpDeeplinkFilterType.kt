/*
 * Enumerates deeplink filter kinds; the empty companion can receive companion extension functions.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

enum class AppHpDeeplinkFilterType {
    BOOLEAN,
    SEARCH,
    DEFAULT,
    RANGE,
    CATEGORIES,
    RATING,
    BRAND;

    companion object
}
