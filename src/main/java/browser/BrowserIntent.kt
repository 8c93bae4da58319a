package browser

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Create a wrapper which always provides an [Intent] created in the most appropriate way depending on the targeted [browserPackage].
 *
 * @param browserPackage The package name of a compatible browser for which we should create the intent. Use the default browser if null.
 * @param uri Link to open in a browser.
 */
class BrowserIntent(
    browserPackage: String?,
    uri: Uri?
) {

    /**
     * Firefox, null or empty packages get a plain ACTION_VIEW intent; any other package gets a
     * Custom Tabs intent.
     */
    val intent: Intent =
        if (browserPackage == BROWSER_PACKAGE_FIREFOX || browserPackage.isNullOrEmpty())
            Intent(Intent.ACTION_VIEW, uri).also {
                browserPackage?.let(it::setPackage)
            }
        else
            CustomTabsIntent.Builder().build().apply {
                intent.data = uri
                intent.setPackage(browserPackage)
                // Assigning flags replaces whatever the builder set, so CLEAR_TOP has to be added
                // afterwards.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.intent

    companion object {
        private const val BROWSER_PACKAGE_FIREFOX = "org.mozilla.firefox"
    }
}
