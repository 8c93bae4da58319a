/*
 * Navigation helpers that catch failing navigate calls instead of letting them throw, plus a log
 * tag taken from any object's class name and a null guard for two values.
 */
package app.util

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.firebase.crashlytics.FirebaseCrashlytics

val Any.TAG: String
    get() {
        // Simple class name of the receiver, cut to its first 22 characters.
        return "${javaClass.simpleName}".take(22)
    }

fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // Any exception from navigate, such as an action missing from the current destination, is
    // logged, sent to Crashlytics with that destination, then swallowed.
    runCatching {
        navigate(
            resId,
            args,
            navOptions,
            navigatorExtras
        )
    }.onFailure {
        Log.w(TAG, "An error occured while we try to navigate")
        FirebaseCrashlytics.getInstance().recordException(
            Exception(
                "Method [navigateSafely] action navigation not found in $currentDestination",
                it
            )
        )
    }
}

fun NavController.navigateSafely(directions: NavDirections) {
    // Failures here are only logged, not reported to Crashlytics.
    runCatching {
        navigate(directions)
    }.onFailure {
        Log.w(TAG, "An error occured while we try to navigate")
    }
}

inline fun <reified T1 : Any, reified T2 : Any, R> runIfBothNonNull(
    first: T1?,
    second: T2?,
    block: (T1, T2) -> R
): R? =
    when {
        // The block runs only when both values are non-null.
        first == null || second == null -> null
        else -> block(first, second)
    }
