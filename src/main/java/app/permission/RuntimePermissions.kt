/*
 * Lists the storage permissions requested at runtime, chosen once by SDK level: media images on
 * API 33 and newer, otherwise read and write external storage.
 */
package app.permission

import android.Manifest
import android.os.Build
import kotlin.math.min

sealed class RuntimePermissions(vararg val permissions: String) {
    object StoragePermissions : RuntimePermissions(*permissionSets) {
        val primaryPermission get() = permissions.firstOrNull() ?: ""
        /**
         * Everything after the first entry, e.g. [WRITE_EXTERNAL_STORAGE] before API 33 and an
         * empty array from API 33.
         */
        val additionalPermissions: Array<String>
            get() = permissions.drop(min(1, permissions.size)).toTypedArray()
    }

    companion object {
        val permissionSets: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
    }
}
