/*
 * Re-exposes three color resource ids from R as static fields for Java callers.
 */
package app.theme

import com.tortevio.R

object ChallengeColors {
    @JvmField val optionsBackground = R.color.options_background
    @JvmField val progressBackground = R.color.progress_background
    @JvmField val progressText = R.color.progress_text
}
