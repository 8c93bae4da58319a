/*
 * Collects pop-up, single-top and animation settings and turns them into NavOptions through an
 * inner NavOptions.Builder. Animations are written to the inner builder as soon as anim runs,
 * while the other settings are held in fields here and copied over only in build.
 */
package app.navigation2

import androidx.annotation.IdRes
import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder

class NavOptionsBuilder {
    @IdRes
    private var popUpToId = -1
    private var popUpToRoute: String? = null
    private var singleTop = false
    private var restoreState = false
    private var popUpToInclusive = false
    private var popUpToSaveState = false
    /**
     * Kept for the builder's lifetime, so animations set once stay in every later build.
     */
    private val builder = NavOptions.Builder()

    fun popUpTo(@IdRes id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        setPopUpToId(id)
        setPopUpToRoute(null)
        // Runs the caller's block on a fresh PopUpToBuilder and takes its inclusive and saveState,
        // overwriting the false that setPopUpToId just stored.
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        popUpToInclusive = builder.inclusive
        popUpToSaveState = builder.saveState
    }

    fun setPopUpToId(value: Int) {
        popUpToId = value
        // Resets inclusive to false, so a caller wanting an inclusive pop must set it again
        // afterwards.
        popUpToInclusive = false
    }

    // A null route leaves the current route untouched
    private fun setPopUpToRoute(name: String?) {
        if (name != null) {
            // Names such as "" or "   " are rejected before anything is stored.
            if (name.isBlank()) throw IllegalArgumentException("Cannot pop up to an empty route")
            popUpToRoute = name
            popUpToInclusive = false
        }
    }


    fun setSingleTop(value: Boolean) {
        singleTop = value
    }

    fun build(): NavOptions {
        builder.setSingleTop(singleTop)
        builder.setRestoreState(restoreState)
        // Without a route the id path is taken, passing -1 when no id was ever set.
        when (popUpToRoute) {
            null -> builder.setPopUpToId(popUpToId, popUpToInclusive, popUpToSaveState)
            else -> builder.setPopUpToRoute(
                popUpToRoute!!, popUpToInclusive, popUpToSaveState
            )
        }

        return builder.build()
    }

    fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val anim = AnimBuilder().apply(animBuilder)

        builder.setEnterAnim(anim.enter)
            .setExitAnim(anim.exit)
            .setPopEnterAnim(anim.popEnter)
            .setPopExitAnim(anim.popExit)
    }
}
