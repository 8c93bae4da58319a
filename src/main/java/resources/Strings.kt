/*
 * Exposes string resource ids as static fields. These are the challenge texts, with separate ids
 * for whether a next step exists, plus error texts, a retry label and a header.
 */
package resources

import com.tortevio.R

object Strings {
    @JvmField val challengeTitle = R.string.challenge_title
    @JvmField val challengeNextStep = R.string.challenge_next_step
    @JvmField val challengeNoNextStep = R.string.challenge_no_next_step
    @JvmField val errorTitle = R.string.error_title
    @JvmField val errorDescription = R.string.error_description
    @JvmField val retry_button_text = R.string.retry_button_text
    @JvmField val selectedHeader = R.string.selected_header
}
