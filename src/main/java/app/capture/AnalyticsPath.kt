/*
 * Builds an event path once, at construction, by joining the container view's description with the
 * path built for the given view, using ">" as the separator, and getPath returns that stored
 * string.
 */
package app.capture

import android.view.View

class AnalyticsPath(containerView: View, view: ViewInfos.ViewInfo) : EventIdentifier {
    private val path = join(pathDescriptor.describe(containerView),
            ViewPathBuilder.buildPath(view)
            )

    override fun getPath(): String {
        return path
    }

    companion object {
        private val pathDescriptor = PathDescriptor(ViewMatcherChain(PathProvider.create()))

        @JvmStatic
        fun join(vararg segments: String): String {
            return segments.joinToString(">")
        }
    }


}
