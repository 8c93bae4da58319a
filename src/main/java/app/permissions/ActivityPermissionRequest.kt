/*
 * Requests a set of Android permissions through a PermissionRequester on behalf of an activity.
 * Construction registers this object as the result listener and starts a request at once. Results
 * fan out to every registered listener, and the current status can be read without asking the
 * user.
 */
package app.permissions

import android.app.Activity
import app.permissions.check.AccessEntitlementChecker
import app.permissions.request.AccessRequestBase
import app.permissions.status.AccessEntitlement

internal class ActivityPermissionRequest internal constructor(
        private val activity: Activity,
        private val permissions: Array<String>,
        private val handler: PermissionRequester
) : AccessRequestBase(), PermissionRequester.ResultListener {

    init {
        handler.requestPermissionsWithListener(permissions, this)
    }

    override fun onResult(result: List<AccessEntitlement>) {
        listeners.forEach {
            it.onResult(result)
        }
    }

    override fun createResults(): List<AccessEntitlement> = AccessEntitlementChecker.check(
            activity,
            permissions.toList()
    )

    /**
     * Unlike init, this call passes no listener.
     */
    override fun requestPermissions() {
        handler.requestPermissions(permissions)
    }
}
