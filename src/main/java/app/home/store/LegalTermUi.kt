/*
 * Holds a legal term's display title and the deeplink action it opens.
 */
package app.home.store

import com.tortevio.core.deeplink.DeeplinkResult

data class LegalTermUi(
    val title: String,
    val action: DeeplinkResult,
)
