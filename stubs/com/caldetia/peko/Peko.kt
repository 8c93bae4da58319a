// Stand-in for the permissions helper named com.caldetia.peko (not served here): reports the permissions' current state, asks the user nothing.
package com.caldetia.peko

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellationException

sealed class PermissionResult {
    class Granted(val grantedPermissions: Collection<String>) : PermissionResult()

    sealed class Denied(val deniedPermissions: Collection<String>) : PermissionResult() {
        class NeedsRationale(deniedPermissions: Collection<String>) : Denied(deniedPermissions)
        class DeniedPermanently(deniedPermissions: Collection<String>) : Denied(deniedPermissions)
    }
}

/** Ends a request's job when its host is only being recreated for a configuration change. */
class ChangingConfigurationsException : CancellationException("Host is changing configurations")

object Peko {
    /** No request is ever left pending here. */
    fun isRequestInProgress() = false

    suspend fun resumeRequest(): PermissionResult = throw IllegalStateException("No permission request in progress")

    suspend fun requestPermissionsAsync(context: Context, vararg permissions: String): PermissionResult {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        return when {
            denied.isEmpty() -> PermissionResult.Granted(permissions.toList())
            context is Activity && denied.any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) } ->
                PermissionResult.Denied.NeedsRationale(denied)
            else -> PermissionResult.Denied.DeniedPermanently(denied)
        }
    }
}
