/*
 * Turns single-pointer touch streams into queued gesture events. Motion events feed the gesture
 * detector: a down stamps the touch time and resets the detector, a move adds to its velocity
 * tracker while a touch is tracked, an up is forwarded, and any other action resets it. The
 * detector calls back through onDetectionResult, which is registered in init. Results of the
 * selected types are wrapped with the down time and added to pendingGestures.
 */
package app.capture

import android.app.Application
import android.view.MotionEvent

class TouchEventTracker(
    application: Application,
    private val systemInstantiable: SystemFactory,
    private val gestureDetector: TouchGestureDetector,
) : TouchGestureDetector.GestureListener {
    /**
     * Wall-clock time of the last ACTION_DOWN, stamped into every event built from a later
     * detection result; it stays zero until the first down.
     */
    private var touchDownTime = 0L

    private val pendingGestures: MutableList<ProtoEventProvider> = ArrayList()

    constructor(application: Application, systemInstantiable: SystemFactory) : this(
        application,
        systemInstantiable,
        TouchGestureDetector(application, systemInstantiable)
    )

    init {
        gestureDetector.addListener(this)
    }

    override fun onDetectionResult(result: CaptureResult) {
        // only these gesture types are turned into events
        val transform: ProtoEventProvider? =
            when(result.type) {
                6,
                8,
                9,
                10,
                -> {
                    ProtoEventProvider(touchDownTime, result)
                }
                else -> null
            }
        if (transform != null) {
            pendingGestures.add(transform)
        }
    }

    fun onTouchEvent(event: MotionEvent) {
        if (event.pointerCount > 1) {
            // we don't support multi-touch capture at the moment
            return
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                // Resetting before onDown keeps state from an earlier gesture out of this one.
                gestureDetector.reset()
                gestureDetector.onDown(event)
            }
            MotionEvent.ACTION_UP -> {
                gestureDetector.onUp(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // movement is only recorded while a touch is being tracked
                if (gestureDetector.downTime != Long.MIN_VALUE) {
                    gestureDetector.velocityTracker?.addMovement(event)
                }
            }
            else -> gestureDetector.reset()
        }
    }
}
