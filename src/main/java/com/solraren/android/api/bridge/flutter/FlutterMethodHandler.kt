/*
 * Declares one handler taking a view, an optional path and a ProductAnalyticsEvent result.
 */
package com.solraren.android.api.bridge.flutter

import android.view.View

internal interface FlutterMethodHandler {
  fun handle(view: View, path: String?, result: ProductAnalyticsEvent)
}
