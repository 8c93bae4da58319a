/*
 * A serializable record pairing an Int range, from and to, with an amount.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryFee(val from: Int, val to: Int, val amount: Int)
