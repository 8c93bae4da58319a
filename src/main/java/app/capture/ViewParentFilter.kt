/*
 * Filters a view when the bridge reports its parent as ignored, and never filters when there is no
 * bridge.
 */
package app.capture

import android.view.View
import android.view.ViewGroup
import monitoring.api.NativeViewBridge

class ViewParentFilter(val predicate: NativeViewBridge?) : ViewFilter {

    override fun test(thisView: View, withThisParent: ViewGroup): Boolean {
        return predicate?.isIgnored(withThisParent) ?: false
    }
}
