/*
 * Serializable page frame with integer x, y, width and height, an offer ID and a relative frame,
 * all nullable.
 */
package fr.tortevio.mobileapps.catalog.shared.v0

@kotlinx.serialization.Serializable
data class AppPageFrame(
    val height: Int?,
    val offerID: String?,
    val relativeFrame: AppRelativeFrame?,
    val width: Int?,
    val x: Int?,
    val y: Int?
)
