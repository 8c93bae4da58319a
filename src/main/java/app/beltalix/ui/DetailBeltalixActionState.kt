/*
 * Holds the click handlers for the online and in-store product entries.
 */
package app.beltalix.ui

data class DetailBeltalixActionState(
    val onOnlineProductClick: () -> Unit,
    val onInstoreProductClick: () -> Unit
)
