/*
 * Serializable EAN number string with an optional, nullable label.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
 data class EanNumber (val number : String, val label : String?)
