/*
 * View filter that accepts a view only when the owner counts it as a candidate and does not
 * exclude it.
 */
package app.capture

import android.view.View

internal class OverlayPredicate(
    private val owner: OverlayOwner
) : (View) -> Boolean {
    override fun invoke(it: View): Boolean {
        return OverlayOwner.isCandidate(owner, it) && !OverlayOwner.isExcluded(owner, it)
    }
}
