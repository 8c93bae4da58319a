/*
 * Holds a dialog's title, message, optional button label and optional callback; only message is
 * public.
 */
package error.model

class MessageDialog(
    private val title: String,
    val message: String,
    private val actionButtonTitle: String? = null,
    private var action: (() -> Unit)? = null,
)
