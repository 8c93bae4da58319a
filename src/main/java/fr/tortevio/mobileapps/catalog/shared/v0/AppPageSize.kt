/*
 * Serializable page dimensions as nullable doubles, unlike the integer coordinates of a frame.
 */
package fr.tortevio.mobileapps.catalog.shared.v0

@kotlinx.serialization.Serializable
data class AppPageSize(
    val height: Double?,
    val width: Double?
)
