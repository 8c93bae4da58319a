/*
 * Lazily builds one process-wide FirebaseAnalytics from the default Firebase app's application
 * context and hands it out through an extension on Firebase.
 */
package app.analytics5

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.app
import kotlin.jvm.Volatile

/**
 * Volatile so a thread that skips the lock still sees the published instance.
 */
@Volatile
private var firebaseAnalytics: FirebaseAnalytics? = null
private val lock = Any()

/**
 * Returns the shared [FirebaseAnalytics] instance, creating it once with double-checked locking.
 */
fun Firebase.getFirebaseAnalytics(): FirebaseAnalytics {
    if (firebaseAnalytics == null) {
        synchronized(lock) {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
            }
        }
    }
    return firebaseAnalytics!!
}
