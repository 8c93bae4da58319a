// Stand-in for Firebase Performance Monitoring (not served here): keeps its traces, sends nothing.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled = false
        private set

    fun newTrace(traceName: String) = Trace(traceName)

    fun setPerformanceCollectionEnabled(enable: Boolean) {
        isPerformanceCollectionEnabled = enable
    }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance() = instance
    }
}
