/*
 * Reduces a permission request result to a boolean callback, then removes itself from the request
 * it listens to.
 */
package com.tortevio.online.plp

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

/**
 * Listener that reports the outcome of an access request to the callback and then unregisters itself.
 *
 */
public class ResultCallbackListener(
    private val accessRequest: PermissionRequest,
    private val callback: (Boolean) -> Unit,
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            // True only when every requested permission is granted.
            result.allGranted() -> {
                callback(true)
            }
            // Any rationale or denial yields false; matching neither invokes no callback.
            result.anyShouldShowRationale() || result.anyDenied() -> {
                callback(false)
            }
        }
        // Runs after every outcome.
        accessRequest.removeListener(this)
    }
}
