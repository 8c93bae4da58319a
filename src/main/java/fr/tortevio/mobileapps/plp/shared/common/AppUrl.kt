/*
 * Serializable holder for a current URL string and a nullable next URL.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppUrl(val current: String, val next: String?)
