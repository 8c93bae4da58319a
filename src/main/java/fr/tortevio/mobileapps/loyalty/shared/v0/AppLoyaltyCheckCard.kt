/*
 * Wraps one Boolean in a serializable object, so it is encoded under the key value.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppLoyaltyCheckCard(val value: Boolean) {

}
