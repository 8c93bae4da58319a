package app.analytics5

import com.google.firebase.analytics.FirebaseAnalytics
import kd.c_2
import kd.m_2
import kotlin.jvm.Volatile

@Volatile
private var firebaseAnalytics: FirebaseAnalytics? = null
private val lock = Any()

/**
 * Returns the shared [FirebaseAnalytics] instance, creating it once with double-checked locking.
 */
fun c_2.getFirebaseAnalytics(): FirebaseAnalytics {
    // Volatile read plus a second check under the lock makes getInstance run at most once.
    if (firebaseAnalytics == null) {
        synchronized(lock) {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(m_2.a(c_2.a).l())
            }
        }
    }
    return firebaseAnalytics!!
}
