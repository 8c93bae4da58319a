/*
 * Callback that records a JsResultHolder into a shared reference, but only for views whose direct
 * parent is the frame's container view.
 */
package app.capture

import android.view.View
import kotlin.jvm.internal.Ref

internal class ViewJsonSetter(
    private val viewHolder: ViewTraversal.Frame,
    private val jsonRef: Ref.ObjectRef<JsResultHolder>
) : Function2<View, JsResultHolder, Unit> {

    override fun invoke(view: View, json: JsResultHolder) {
        if (view.parent == viewHolder.container.getView()) {
            // A later matching call overwrites the earlier value, so the last match wins.
            jsonRef.element = json
        }
    }
}
