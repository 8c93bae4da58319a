/*
 * Adapts ScreenMonitoringService to a (deltaX, deltaY, timestamp) function, forwarding each call
 * to dispatchScrollEvent.
 */
package app.capture

class ScrollEventForwarder(
  private val receiver: ScreenMonitoringService,
) : (Int, Int, Long) -> Unit {
  override fun invoke(deltaX: Int, deltaY: Int, timestamp: Long) {
    receiver.dispatchScrollEvent(deltaX, deltaY, timestamp)
  }
}
