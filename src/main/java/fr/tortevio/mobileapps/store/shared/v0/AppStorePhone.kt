/*
 * Serializable phone record with optional type, national number and integer country code, plus an
 * SMS consent flag that defaults to false.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppStorePhone(
    val type: String? = null,
    val nationalNumber: String? = null,
    val countryCode: Int? = null,
    val smsConsent: Boolean = false
)
