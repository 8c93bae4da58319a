package permissions

import android.Manifest

/**
 * A runtime permission group: the permission asked for, and those asked with it.
 */
sealed class AppPermission(val permission: String, vararg val otherPermissions: String) {
    /** Saving downloaded documents to the shared storage. */
    object Storage : AppPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
}
