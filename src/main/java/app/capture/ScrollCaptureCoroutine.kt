/*
 * Waits 100 ms, then reads the view's visible rectangle in global coordinates and reports it to
 * the use case's sink with the screen name, point, scroll position and tracker.
 */
package app.capture

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.delay

internal suspend fun scrollCaptureCoroutine(
    view: View,
    screenName: String,
    point: Point,
    scrollIndex: Int,
    scrollCount: Int,
    tracker: ScrollTracker2,
    callbackProvider: ScrollCaptureUseCase
) {

    delay(100)

    val rect = Rect()

    view.getGlobalVisibleRect(rect)

    callbackProvider.sink.report(ScrollContext.Data(screenName, point, rect, scrollIndex, scrollCount, tracker))
}
