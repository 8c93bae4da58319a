/*
 * Removes the held scroll-changed listener from the ViewTreeObserver of whichever View it is
 * called with.
 */
package app.capture

import android.view.View
import android.view.ViewTreeObserver.OnScrollChangedListener as ScrollChangedListener
import kotlin.jvm.internal.Lambda

class ScrollListenerDetacher(
  val listener: ScrollChangedListener
) : Lambda<Unit>(1), Function1<View, Unit> {
  final override fun invoke(view: View) {
    view.viewTreeObserver.removeOnScrollChangedListener(listener)
  }
}
