/*
 * Immutable value pairing a debit string with the checkout URL it belongs to.
 */
package checkout.events

data class DebitEvent(val debit: String, val checkoutUrl: String)
