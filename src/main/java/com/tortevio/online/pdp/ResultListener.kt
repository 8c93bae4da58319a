/*
 * Listens for a permission request's result, reports true when all permissions are granted or
 * false when any is denied, then detaches itself from the request.
 */
package com.tortevio.online.pdp

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.request.PermissionRequest

class ResultListener(
    private val request: PermissionRequest,
    private val callback: (Boolean) -> Unit
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> callback(true)
            // A result that is neither all granted nor holds any denial calls no callback.
            result.anyDenied() || result.anyPermanentlyDenied() -> callback(false)
        }
        // Removing itself means this listener fires at most once per registration.
        request.removeListener(this)
    }
}
