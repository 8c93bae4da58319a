/*
 * Turns a touch into a gesture target. The viewRefs list is searched from tail to head, first for
 * a view that passes both the list's predicate and the clickable filter, and then for any view
 * that passes the predicate alone. The chosen view is resolved at the touch point, and the result
 * becomes an AnalyticsPath when the payload carries an element id, or a ViewPath otherwise.
 * passThrough is false only when a clickable view with click listeners was chosen. reset empties
 * the list.
 */
package app.capture

import android.app.Application
import android.view.View
import monitoring.api.NativeViewBridge

class ViewGestureHandler(
    application: Application,
    private val config: GestureConfig,
    systemFactory: SystemFactory,
    composeProvider: ComposeInterfaceProvider<NativeViewBridge>
) : TouchGestureDetector(
    application,
    systemFactory
) {

    /**
     * While this is null, both reset and resolveGesture leave the list and the result untouched.
     */
    var viewRefs: ViewRefList<View>? = null

    // Resolves the tapped view to a gesture target, trying each resolver in turn.
    private val targetResolver: ResolverChain = ResolverChain(
        arrayOf<GestureResolver>(
            ViewLocator(composeProvider),
            SimpleCaptureProvider()
        )
    )
    /**
     * Applied only in the first search, on top of the list's own predicate.
     */
    private val gestureFilter = ClickableViewPredicate(composeProvider)

    private val resultMapper = GestureResultMapper()

    override fun reset() {
        super.reset()
        viewRefs?.run {
            // Unlink every node from the head and drop its reference
            var node = head
            // next is saved before the links are cleared; reading node.next afterwards would end
            // the loop after the first node.
            while (node != null) {
                val next = node.next
                node.ref.clear()
                node.prev = null
                node.next = null
                node = next
            }
            // The emptied list keeps no head or tail pointing at the unlinked nodes.
            head = null
            tail = null
        }
    }

    override fun resolveGesture(gestureResult: CaptureResult) {
        viewRefs?.run {
            // Stays true when only a non-clickable view, or no view at all, matches.
            var passThrough = true
            // First try to find a clickable view
            val clickableView = findView { value -> (predicate.test(value) && gestureFilter.test(value)) }
            if (clickableView == null) {
                // then try any view
                gestureResult.event = findView { value -> predicate.test(value) }?.let {
                    // Resolution uses the touch coordinates eventX and eventY. The resolvers are
                    // tried in order: ViewLocator first, then SimpleCaptureProvider.
                    targetResolver.resolve(it, GestureResolver.Point(eventX, eventY))
                }?.let {
                    val payload = it.payload
                    if (payload is IdPayload) {
                        AnalyticsPath(
                            it.pathReference,
                            payload.elementId
                        )
                    } else {
                        ViewPath(it.pathReference)
                    }
                }
            } else {
                gestureResult.event = targetResolver.resolve(
                    clickableView,
                    GestureResolver.Point(eventX, eventY)
                )?.let {
                    val payload = it.payload
                    if (payload is IdPayload) {
                        AnalyticsPath(
                            it.pathReference,
                            payload.elementId
                        )
                    } else {
                        ViewPath(it.pathReference)
                    }
                }
                // The gesture passes through only when the clickable match has no click listeners.
                passThrough = clickableView.hasOnClickListeners().not()
            }
            gestureResult.passThrough = passThrough
        }
    }

    // Search the viewRefs linked list from the tail for a matching view
    private fun ViewRefList<View>.findView(
        predicate: (Any?) -> Boolean
    ): View? {
        // Starting at the tail means the node nearest the tail wins when several views match.
        var last = tail
        while (last != null) {
            val test = last.ref.get()
            // The predicate sees the raw reference value, which may be null once cleared; a match
            // is cast to View?.
            if (predicate(test)) {
                return test as View?
            }
            last = last.prev
        }
        return null
    }
}
