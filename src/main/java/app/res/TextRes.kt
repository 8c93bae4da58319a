/*
 * Re-exposes three string resource ids from R as static fields for Java callers.
 */
package app.res

import com.tortevio.R

object TextRes {
    @JvmField val explanationTitle = R.string.explanation_title
    @JvmField val explanationBody = R.string.explanation_body
    @JvmField val explanationButton = R.string.explanation_button
}
