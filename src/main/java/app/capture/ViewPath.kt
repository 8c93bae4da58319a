/*
 * Computes two identifiers for a view once, at construction: an id path and a descriptor path from
 * a shared PathDescriptor.
 */
package app.capture

import android.view.View
import android.view.ViewParent

internal class ViewPath(view: View) : EventIdentifier {

    private val idPath: String?
    private val descriptorPath: String

    override fun getDescriptorPath(): String? = descriptorPath

    fun getIdPath(): String? = idPath

    init {
        // With a nonzero id the view's own name is used; otherwise its parent's name is.
        idPath = if (view.id != 0) {
            ViewUtils.getViewName(view, "null")
        } else {
            parentViewPath(view.parent)
        }

        descriptorPath = pathDescriptor.generateAnalyticsPath(view)

    }

    private companion object {
        /**
         * Built once and shared by all instances.
         */
        private val pathDescriptor = PathDescriptor(ViewMatcherChain(PathProvider.nativeViewBridge()))

        private fun parentViewPath(parent: ViewParent?): String? {
            // A parent that is not a View, such as the view parent above a window's root view,
            // yields a null id path.
            return if (parent is View) ViewUtils.getViewName(parent, null) else null
        }

    }
}
