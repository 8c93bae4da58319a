/*
 * Builds an intent that opens a local PDF in another app by exposing the file through a
 * FileProvider content URI.
 */
package app.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

fun Context.createPdfViewIntent(file: File): Intent {
    return Intent(Intent.ACTION_VIEW).apply {
        // The authority is the package name plus ".provider" and must match a provider declared by
        // the app; a file outside its configured paths makes getUriForFile throw
        // IllegalArgumentException.
        setDataAndType(
            FileProvider.getUriForFile(
                this@createPdfViewIntent,
                applicationContext.packageName + ".provider",
                file
            ),
            "application/pdf"
        )
        // The read grant lets the viewer open the content URI, and NEW_TASK allows starting the
        // intent from a non-activity context.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
