/*
 * Lists the states of an order return, each serialized by its constant name.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
enum class AppOrderReturnStatus {
    DONE, IN_PROGESS, CANCELED
}
