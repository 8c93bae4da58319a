// Stand-in for Firebase Performance network instrumentation (not served here): hands back the connection unchanged.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
