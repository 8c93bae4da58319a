/*
 * Media kinds, without the raw values the product page's MediaType carries.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

enum class MediaType {
    ENERGETIC,
    REPARABILITY,
    MANUAL,
    EU,
}
