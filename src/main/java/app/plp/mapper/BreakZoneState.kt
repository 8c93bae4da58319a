/*
 * Break zone data: a URL plus an optional resolved deeplink result.
 */
package app.plp.mapper

import com.tortevio.core.deeplink.DeeplinkResult

import app.offer.ProductStateContract

data class BreakZoneState(
    val url: String,
    val deeplink: DeeplinkResult?
) : ProductStateContract
