/*
 * Bundles two callbacks: one opens a URL in a web view, one handles a clicked deeplink result.
 */
package app.plp.mapper

import com.tortevio.core.deeplink.DeeplinkResult

class PlpCallbacks(
	val openWebView: (String) -> Unit,
	val onDeeplinkClicked: (DeeplinkResult) -> Unit
)
