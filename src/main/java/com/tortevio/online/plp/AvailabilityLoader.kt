package com.tortevio.online.plp

import com.fondesa.kpermissions.extension.permissionsBuilder
import app.permission.RuntimePermissions

/**
 * Callback that requests the runtime permissions and reports whether access was granted.
 *
 */
internal class AvailabilityLoader(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<Function1<Boolean, Unit>, Unit> {

    override operator fun invoke(it: Function1<Boolean, Unit>) {
        // One request covers the primary storage permission plus every additional one, spread as
        // varargs.
        val permissionRequest = RuntimePermissions.StoragePermissions.run {
            fragment.permissionsBuilder(
                primaryPermission,
                * additionalPermissions,
            ).build()
        }
        // The listener is attached before send(), so it is in place when the request begins.
        permissionRequest.addListener(ResultCallbackListener(permissionRequest, it))
        permissionRequest.send()
    }
}
