/*
 * Serializable record of five string fields, each of which may be null.
 */
package fr.tortevio.mobileapps.plp.shared.common.items

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpFlap(
    val id: String?,
    val label: String?,
    val textColor: String?,
    val url: String?,
    val description: String?
)
