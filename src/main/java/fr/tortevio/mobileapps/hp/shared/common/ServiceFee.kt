/*
 * Serializable fee record whose amount, label and type fields are all required.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class ServiceFee(
    val amount: Int,
    val label: String,
    val type: String
)
