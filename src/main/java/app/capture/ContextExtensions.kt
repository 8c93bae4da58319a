/*
 * Checks whether the app or its caller holds a given permission, and wraps a Context in a
 * ContextHelper.
 */
package app.capture

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasPermission(permission: String): Boolean {
        return applicationContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun create(context: Context): ContextHelper {
        return ContextHelper(context)
    }
