/*
 * Re-exports the two download error string resource ids as static fields.
 */
package download

import com.tortevio.R

object DownloadResourceIds {
    @JvmField val downloadFailed = R.string.download_failed
    @JvmField val permissionDenied = R.string.permission_denied
}
