// Stand-in for a Firebase Performance trace (not served here): keeps its attributes, sends nothing.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = mutableMapOf<String, String>()

    fun start() {}

    fun stop() {}

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }
}
