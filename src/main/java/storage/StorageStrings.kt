/*
 * Exposes string ids for a failed download and a denied permission as static fields.
 */
package storage

import com.tortevio.R

object StorageStrings {
    @JvmField val downloadFailed = R.string.download_failed
    @JvmField val permissionDenied = R.string.permission_denied
}
