// Stand-in for the kpermissions request builder (not served here): the request reads each permission's current state.
package com.fondesa.kpermissions.builder

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionRequestBuilder internal constructor(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
) {
    fun build(): PermissionRequest = CurrentStateRequest(activity, permissions)
}

private class CurrentStateRequest(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
) : PermissionRequest {
    private val listeners = mutableListOf<PermissionRequest.Listener>()

    override fun addListener(listener: PermissionRequest.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PermissionRequest.Listener) {
        listeners.remove(listener)
    }

    /**
     * Listeners get the result synchronously, inside send(), with no system dialog shown; in the
     * kpermissions library, send() asks the user and listeners are called only after the answer.
     */
    override fun send() {
        val result = checkStatus()
        listeners.toList().forEach { it.onPermissionsResult(result) }
    }

    override fun checkStatus(): List<PermissionStatus> = permissions.map { permission ->
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
                PermissionStatus.Granted(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                PermissionStatus.Denied.ShouldShowRationale(permission)
            else -> PermissionStatus.Denied.Permanently(permission)
        }
    }
}
