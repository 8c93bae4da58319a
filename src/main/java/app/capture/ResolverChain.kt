/*
 * Tries each matcher in constructor order and returns the first non-null target, or null when none
 * of them matches.
 */
package app.capture

import android.view.View

internal class ResolverChain(vararg resolvers: ViewMatcher) : ViewMatcher {

    private val resolvers = resolvers.toList()

    override fun resolve(view: View, request: ViewMatcher.MatchRequest): GestureTarget? {
        resolvers.forEach {
            val resolvedTarget = it.resolve(view, request)
            if (resolvedTarget != null) return resolvedTarget
        }

        return null
    }
}
