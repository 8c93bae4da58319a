// Stand-in for the kpermissions request (not served here): answers with the permissions' current state.
package com.fondesa.kpermissions.request

import com.fondesa.kpermissions.PermissionStatus

interface PermissionRequest {
    fun interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun send()

    fun checkStatus(): List<PermissionStatus>
}
