/*
 * Pairs config and content with a tap callback and a dismiss callback that receives the
 * DismissEvent.
 */
package app.home.store

import snackbar.DismissEvent

data class BombProductUi(
    val config: BombProductConfig,
    val content: BombProductContent,
    val onTap: () -> Unit,
    val onDismiss: (DismissEvent) -> Unit,
)
