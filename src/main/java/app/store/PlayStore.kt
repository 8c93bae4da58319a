/*
 * Opens the app's store listing in the store app if that package can handle the intent; a null
 * receiver or no handler does nothing, and the receiver is returned.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context?.openInStore(): Context? {
    this?.let {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopapp")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.setPackage("com.android.vending") // package name of the Play Store app

        if (intent.resolveActivity(it.packageManager) != null) {
            it.startActivity(intent)
        }
    }
    return this
}
