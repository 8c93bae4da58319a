/*
 * Single-method functional interface, letting a caller pass a lambda as a no-argument action.
 */
package com.solraren.android.api.bridge.flutter

internal fun interface Callback {
    fun run()
}
