/*
 * Media kinds whose raw values repeat their constant names exactly.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class MediaType(val rawValue: String) {
    ENERGETIC("ENERGETIC"),
    REPARABILITY("REPARABILITY"),
    MANUAL("MANUAL"),
    EU("EU"),
}
