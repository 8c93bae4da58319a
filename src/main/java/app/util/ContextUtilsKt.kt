/*
 * Extension helpers that build ready-made intents from a Context or Fragment and start them:
 * sharing text, opening a browser or map, placing a phone call and listing browser packages, plus
 * a Google Pay availability check. Several helpers confirm that an app can handle the intent, or
 * catch the failure and show a Toast, instead of crashing. The phone call path first asks for
 * CALL_PHONE through a permission request whose listener starts the call only when everything is
 * granted.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tortevio.core.CoreResourceIds
import com.google.android.gms.pay.Pay
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest.Listener

/**
 * Returns the same activity cast to AppCompatActivity, or throws TypeCastException when it is any
 * other FragmentActivity.
 */
fun FragmentActivity.toAppCompatActivity(): AppCompatActivity {
    if (this is AppCompatActivity) {
        return this
    } else {
        throw TypeCastException("Main activity should extend from 'AppCompatActivity'")
    }
}

/**
 * Wraps a plain-text ACTION_SEND in a system chooser; the title is both the chooser heading and
 * the subject extra, and the url travels as the body text.
 */
fun createShareChooser(url: String, shareTitle: String): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
    sendIntent.putExtra(Intent.EXTRA_TEXT, url)

    return Intent.createChooser(sendIntent, shareTitle)
}

fun Context.getBrowserPackages(): List<String> {
    val browserIntent = Intent(Intent.ACTION_VIEW)
        .apply {
            // A bare https URI is enough to match any activity that declares it can view web
            // links.
            data = Uri.parse("https://")
        }

    // There is one entry per matching activity, so a package offering several browser activities
    // appears more than once; an empty list means nothing can open https links.
    return packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
        .map { it.activityInfo.packageName }
}

fun Context.getLayoutInflater() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

fun Fragment.callPhoneNumber(phoneNumber: String) {



    val request = this@callPhoneNumber
        .permissionsBuilder(Manifest.permission.CALL_PHONE)
        .build()

    // The listener removes itself after the first result, granted or not, so repeated calls don't
    // pile listeners onto the request.
    val listener = object : Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            if (result.allGranted()) {
                val call = Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:$phoneNumber")
                )
                // Without this check, startActivity would throw ActivityNotFoundException on a
                // device with no app for ACTION_CALL.
                if (call.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(call)
                }
            }
            request.removeListener(this)
        }
    }
    // The listener is attached before send so it is already in place when the result is delivered.
    request.addListener(listener)

    request.send()


}

fun Fragment.navigateToAddress(address: String){
    // The 0,0 coordinates leave the search to the query; encoding turns "1 rue Haute" into
    // "1%20rue%20Haute" so spaces and commas don't break the URI.
    val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
        startActivity(mapIntent)
    } else {
        val unknownAction = "Please install app to use navigation"
        Toast.makeText(activity, unknownAction, Toast.LENGTH_SHORT).show()
    }

}

/**
 * Returns the receiver so calls can be chained. Any Throwable raised while building or starting
 * the selector intent, such as when no browser is installed, ends in an error Toast rather than a
 * crash.
 */
fun Context.openInBrowser(url: String): Context {

    try {
        val browserIntent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_BROWSER
        )?.apply {
            data = Uri.parse(url)
        }

        startActivity(browserIntent)
    } catch (t: Throwable) {
        Toast.makeText(
            this,
            getString(CoreResourceIds.openBrowserError),
            Toast.LENGTH_SHORT
        ).show()
    }
    return this
}

/**
 * A null receiver starts nothing and returns null; otherwise the chooser is started from this
 * context.
 */
fun Context?.shareText(url: String, shareTitle: String): Context? {
    this?.startActivity(createShareChooser(url, shareTitle))
    return this
}

/**
 * Each outcome reaches exactly one callback: onSuccess when the status is 0, onError with a bare
 * Exception for any other status, or onError with the task's own exception when the query itself
 * fails.
 */
fun Context.checkGoogleWalletAvailability(
    onSuccess: () -> Unit,
    onError: (error: Exception) -> Unit = {}
) {
    Pay.getClient(this)
        .getPayApiAvailabilityStatus(2)
        .addOnSuccessListener { status ->
            // Any status other than 0 means the Pay API cannot be used
            if (status != 0) {
                onError(Exception())
            } else {
                onSuccess()
            }
        }
        .addOnFailureListener {
            // The failure is logged before it is forwarded, so it stays visible even with the
            // default no-op onError.
            Log.e(logTag, "An error occured -> $it")
            onError(it)
        }

}
