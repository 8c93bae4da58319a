/*
 * Serializable billing data holding one required, non-null bill number.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOrderBilling(val billNumber: String)
