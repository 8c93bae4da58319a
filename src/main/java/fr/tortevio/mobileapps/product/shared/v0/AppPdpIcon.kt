/*
 * Describes a titled icon by URL, with an optional picto name.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppPdpIcon(
    val title: String,
    val url: String,
    val pictoName: String?,
)
