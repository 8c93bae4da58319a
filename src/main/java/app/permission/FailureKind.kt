/*
 * Collects failure message string ids as JvmField statics so Java code reads them as plain fields;
 * each entry points at one R.string resource, with names kept exactly as declared.
 */
package app.permission

import com.tortevio.R

object FailureKind {
    @JvmField val format_not_supported = R.string.failure_format_not_supported
    @JvmField val no_permission = R.string.failure_no_permission
    @JvmField val pdfDownloadError = R.string.failure_pdf_download_error
    @JvmField val storagePermissionDenied = R.string.failure_storage_permission_denied
    @JvmField val UNKNOWN = R.string.failure_unknown
    @JvmField val downloadError = R.string.failure_download_error
    @JvmField val downloadFailed = R.string.failure_download_failed
    @JvmField val permissionDenied = R.string.failure_permission_denied
}
