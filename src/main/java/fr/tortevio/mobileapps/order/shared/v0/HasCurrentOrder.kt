/*
 * Wraps one Boolean so it serializes as an object with field value.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class HasCurrentOrder(val value: Boolean)
