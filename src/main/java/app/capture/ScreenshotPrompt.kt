/*
 * Shows the screenshot-success dialog: showSuccess builds a DialogState, passes it to the listener
 * set through setListener, then shows the dialog manager. dismiss runs the dismissal callback and
 * drops the listener, so later states reach no listener until setListener is called again.
 */
package app.capture

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import preferences.PreferencesStore
import resources.R

internal class ScreenshotPrompt(
    private val liveActivityProvider: LiveActivityProvider,
    private val dialogManager: DialogManager,
    private val preferenceStore: PreferencesStore,
    private val onDialogDismissed: () -> Unit
) : PromptApi {

    private var listener: ((DialogState) -> Unit)? = null

    override fun setListener(callback: LinkStateHandler) {
        this.listener = callback
    }

    override fun dismiss() {
        onDialogDismissed()
        listener = null
    }

    fun showSuccess(successState: ViewState.Success) {
        // With no live activity the prefix is null, so the summary text is left out.
        val screenNamePrefix = liveActivityProvider.liveActivity?.getString(R.string.snapshot_screenname_prefix)
        // The screen name at the end of the formatted text is shown in bold
        val text = screenNamePrefix?.let { prefix ->
            val formatted = String.format(prefix, successState.screenName)
            SpannableString(formatted).apply {
                // The bold range runs from the formatted length minus the name length to the end;
                // a formatted length of 11 and a name of 4 give 7 to 11, which holds only while
                // the name ends the formatted text.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    formatted.length - successState.screenName.length,
                    formatted.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val viewState = DialogState(
            titleText = TextSource.StringRes(R.string.snapshot_success_title),
            summaryText = text?.let { TextSource.CharSequenceText(it) },
            progressType = ProgressType.Icon(R.drawable.snapshot_success_icon),
        )

        // With no listener set, only the dialog is shown.
        listener?.invoke(viewState)
        dialogManager.show()
    }
}
