/*
 * Matches a view when either its type filter or its parent filter matches; the no-argument
 * constructor takes the bridge from PathProvider.
 */
package app.capture

import android.view.View
import android.view.ViewGroup
import monitoring.api.NativeViewBridge

internal class ViewMatcherChain(resources: NativeViewBridge) : ViewMatcher {

    private val filters = listOf<ViewMatcher>(ViewTypeFilter(), ViewParentFilter(resources))

    constructor() : this(
        resources = PathProvider.nativeViewBridge(),
    )

    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean {
        // Stops at the first filter that matches.
        return filters.any { it.matches(thisView, withThisParent) }
    }
}
