package app.branotix.model

import com.tortevio.core.deeplink.DeeplinkResult

/**
 * Retail media handlers: onTracking fires a tracking beacon URL, deeplinkAction opens a carousel
 * button's target.
 */
class BranoTixActions(
    val onTracking: (trackingUrl: String) -> Unit,
    val deeplinkAction: (url: String, result: DeeplinkResult) -> Unit
)
