/*
 * Exposes string resource ids for dialog buttons and the in-app update prompt. @JvmField turns
 * each one into a plain static field for Java callers.
 */
package labels

import com.tortevio.R

object ActionLabel {
    @JvmField val retry = R.string.retry
    @JvmField val ok = R.string.ok
    @JvmField val cancel = R.string.cancel
    @JvmField val errorAction = R.string.error_action
    @JvmField val signIn = R.string.sign_in
    @JvmField val positive = R.string.dialog_positive_title
    @JvmField val inAppUpdateTitle = R.string.in_app_update_title
    @JvmField val inAppUpdateMessage = R.string.in_app_update_message
}
