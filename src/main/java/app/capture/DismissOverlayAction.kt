/*
 * Closes the host's dialog first, then runs the onDismiss callback.
 */
package app.capture

class DismissOverlayAction(
    val host: ScreenshotPrompt,
    val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        host.dialogManager.dismiss()
        onDismiss.invoke()
    }
}
