/*
 * Serializable product scope, given as item objects, EAN numbers and string ids.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
class AppProductScopeContainer (
    val products: List<BaseBeltalixItem>,
    val eans: List<EanNumber>,
    @Required
    val productIds: List<String>? = null,
)
