package com.tortevio.online.pdp

import access.AccessRequest
import entitlement.AccessEntitlement
import entitlement.isDenied
import entitlement.isGranted
import entitlement.isRevoked

class ResultListener(
    private val request: AccessRequest,
    private val callback: (Boolean) -> Unit
) : AccessRequest.AccessRequestListener {

    /**
     * Granted wins over denied or revoked, and the callback fires at most once.
     */
    override fun onResult(result: List<AccessEntitlement>) {
        when {
            result.isGranted() -> callback(true)
            result.isDenied() || result.isRevoked() -> callback(false)
        }
        // Unregisters after any result, even one that triggered no callback.
        request.removeListener(this)
    }
}
