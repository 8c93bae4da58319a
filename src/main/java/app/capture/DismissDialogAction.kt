/*
 * Callable that dismisses whatever dialog the holder currently holds.
 */
package app.capture

internal class DismissDialogAction(
    private val holder: DialogHolder
) : (() -> Unit) {

    override fun invoke() {
        holder.dialog.dismiss()
    }
}
