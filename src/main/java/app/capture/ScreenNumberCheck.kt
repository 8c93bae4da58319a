/*
 * Stops propagation while the stored screen number is zero or absent, and lets evaluation continue
 * for any other value.
 */
package app.capture

import app.capture.Preferences.EventKey

internal class ScreenNumberCheck(
    private val preferencesStore: app.capture.Preferences.PreferencesStore
) : () -> EvaluationResult {
    override fun invoke(): EvaluationResult = if (preferencesStore.getInt(EventKey.SCREEN_NUMBER, 0) == 0) {
        EvaluationResult.PROPAGATE_STOP
    } else {
        EvaluationResult.EVALUATE
    }
}
