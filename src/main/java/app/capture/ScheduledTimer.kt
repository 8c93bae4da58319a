/*
 * Holds a factory, a UI handler and a mutable start time, plus a last-update time starting at
 * zero.
 */
package app.capture

import android.os.Handler

internal class ScheduledTimer(
    val systemInstantiable: SystemFactory,
    val uiHandler: Handler,
    var startTime: Long,
) {
    var lastUpdate: Long = 0L
}
