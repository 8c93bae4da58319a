/*
 * Contract for asking for permissions, with or without a listener that receives the resulting
 * entitlements as a list.
 */
package app.permissions

import app.permissions.status.AccessEntitlement

interface PermissionRequester {
    fun requestPermissions(permissions: Array<String>)
    fun requestPermissionsWithListener(permissions: Array<String>, resultListener: ResultListener)

    fun interface ResultListener {
        fun onResult(result: List<AccessEntitlement>)
    }
}
