/*
 * A serializable warranty: a required type plus a duration and unit, both null by default.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppWarranty(
    val type: AppWarrantyType,
    val duration: Int? = null,
    val unit: String? = null
)
