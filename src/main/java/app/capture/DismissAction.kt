/*
 * Callback that closes the prompt's dialog through its dialog manager.
 */
package app.capture

import kotlin.jvm.functions.Function0

class DismissAction(private val dialogHolder: ScreenshotPrompt) : Function0<Unit> {
    override fun invoke() {
        dialogHolder.dialogManager.dismiss()
    }
}
