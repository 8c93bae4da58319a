package com.tortevio.online.plp

import access.request.AccessRequest
import access.request.AccessRequest.AccessRequestListener
import access.status.AccessEntitlement
import access.status.hasAccess
import access.status.isDenied
import access.status.isPending

/**
 * Listener that reports the outcome of an access request to the callback and then unregisters itself.
 *
 */
public class ResultCallbackListener(
    private val accessRequest: AccessRequest,
    private val callback: (Boolean) -> Unit,
) : AccessRequestListener {
    override fun onResultsReceived(result: List<AccessEntitlement>) {
        when {
            result.hasAccess() -> {
                callback(true)
            }
            // If neither branch matches, the callback is never called for this result.
            result.isPending() || result.isDenied() -> {
                callback(false)
            }
        }
        // Runs in every case, so the listener handles at most one result.
        accessRequest.removeListener(this)
    }
}
