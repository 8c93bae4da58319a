/*
 * Maps a private source string to a publicly readable DeeplinkResult target.
 */
package deeplink2

import com.tortevio.core.deeplink.DeeplinkResult

class DeeplinkRoute(
    private val from: String,
    val to: DeeplinkResult,
)
