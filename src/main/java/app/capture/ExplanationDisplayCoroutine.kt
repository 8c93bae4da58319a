/*
 * Shows the explanation through the manager's presenter when an activity is available, and then
 * reports a dialog state built from fixed text and progress resources.
 */
package app.capture

import app.res.ProgressRes
import app.res.TextRes

private class ExplanationDisplayCoroutine(
    private val manager: ExplanationManager
) {
    suspend fun displayExplanationIfNecessary() {
        val activity = manager.activityProvider.get()
        if (activity != null) {
            manager.presenter.show(activity, manager)
        }
        // onDisplayed runs even when no activity was found, so it gets the state whether or not
        // show was called. The button's action dismisses through the same manager.
        manager.onDisplayed?.invoke(
            DialogState(
                header = TextSource.Resource(TextRes.explanationTitle),
                body = TextSource.Resource(TextRes.explanationBody),
                progressBar = ProgressState.Value(
                    ProgressRes.explanationProgress
                ),
                openButton = ButtonConfig(
                    text = TextRes.explanationButton,
                    action = DismissDialogAction(
                        manager
                    )
                )
            )
        )
    }
}
