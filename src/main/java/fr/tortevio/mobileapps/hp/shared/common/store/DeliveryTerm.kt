/*
 * Groups delivery fee ranges and service fees; each list defaults to null when missing from
 * decoded input.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import fr.tortevio.mobileapps.hp.shared.common.ServiceFee
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTerm(val deliveryFees: List<DeliveryFee>? = null, val serviceFee: List<ServiceFee>? = null)
