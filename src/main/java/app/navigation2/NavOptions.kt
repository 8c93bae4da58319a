package app.navigation2

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.navigation.NavDestination

/**
 * @param singleTop True for single top mode
 * @param isRestoreState True to restore state
 * @param popUpToId The destination to pop up to
 * @param isPopUpToInclusive True to pop up the destination specified in popUpToId
 * @param isPopUpWithSaveState True to save the state of the popped destinations
 * @param enterAnim Custom animation for the destination view coming in
 * @param exitAnim Custom animation for the current destination view going out
 * @param popEnterAnim Custom animation for the destination coming back into view
 * @param popExitAnim Custom animation for the current destination view going out when popped
 */
class NavOptions(
    @get:VisibleForTesting val singleTop: Boolean, @get:VisibleForTesting val isRestoreState: Boolean, @get:IdRes private val popUpToId: Int,
    val isPopUpToInclusive: Boolean, val isPopUpWithSaveState: Boolean,
    @get:AnimatorRes @get:AnimRes val enterAnim: Int,
    @get:AnimatorRes @get:AnimRes val exitAnim: Int, @get:AnimatorRes @get:AnimRes val popEnterAnim: Int,
    @get:AnimatorRes @get:AnimRes val popExitAnim: Int
) {
    /**
     * Set only by the route constructor; null when built from an id.
     */
    private var popUpToRoute: String? = null

    /**
     * When built from a route, this is the hash of NavDestination.createRoute(route), not a
     * resource id.
     */
    @IdRes
    fun getPopUpTo(): Int {
        return popUpToId
    }

    /**
     * Also compares popUpToRoute, so a route-built instance never equals an id-built one with the
     * same numeric id.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val navOptions = o as NavOptions
        return singleTop == navOptions.singleTop && isRestoreState == navOptions.isRestoreState && popUpToId == navOptions.popUpToId &&
                popUpToRoute == navOptions.popUpToRoute &&
                isPopUpToInclusive == navOptions.isPopUpToInclusive && isPopUpWithSaveState == navOptions.isPopUpWithSaveState &&
                enterAnim == navOptions.enterAnim && exitAnim == navOptions.exitAnim &&
                popEnterAnim == navOptions.popEnterAnim && popExitAnim == navOptions.popExitAnim
    }

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier, keeping equal
     * instances' hashes equal.
     */
    override fun hashCode(): Int {
        var result: Int = if (singleTop) 1 else 0
        result = 31 * result + if (isRestoreState) 1 else 0
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + if (isPopUpToInclusive) 1 else 0
        result = 31 * result + if (isPopUpWithSaveState) 1 else 0
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    /**
     * -1 marks an unset id or animation; a non-null route makes build take the route path.
     */
    class Builder {
        private var mSingleTop = false
        private var mRestoreState = false
        @IdRes
        private var mPopUpToId = -1

        private var mPopUpToRoute: String? = null
        private var mPopUpToInclusive = false
        private var mPopUpWithSaveState = false

        @AnimatorRes
        @AnimRes
        private var mEnterAnim = -1

        @AnimatorRes
        @AnimRes
        private var mExitAnim = -1

        @AnimatorRes
        @AnimRes
        private var mPopEnterAnim = -1

        @AnimatorRes
        @AnimRes
        private var mPopExitAnim = -1
        fun setSingleTop(singleTop: Boolean): Builder {
            mSingleTop = singleTop
            return this
        }

        fun setRestoreState(restoreState: Boolean): Builder {
            mRestoreState = restoreState
            return this
        }

        /**
         * Clears any route so build uses this id; whichever pop-up setter runs last wins.
         */
        fun setPopUpToId(@IdRes popUpTo: Int, inclusive: Boolean, popUpWithSaveState: Boolean = false): Builder {
            mPopUpToId = popUpTo
            mPopUpToRoute = null
            mPopUpToInclusive = inclusive
            mPopUpWithSaveState = popUpWithSaveState
            return this
        }

        fun setPopUpToRoute(
            popUpTo: String,
            inclusive: Boolean,
            popUpWithSaveState: Boolean
        ): Builder {
            mPopUpToRoute = popUpTo
            // Resets the id so a stale id is not left alongside the route.
            mPopUpToId = -1
            mPopUpToInclusive = inclusive
            mPopUpWithSaveState = popUpWithSaveState
            return this
        }

        fun setEnterAnim(@AnimatorRes @AnimRes enterAnim: Int): Builder {
            mEnterAnim = enterAnim
            return this
        }

        fun setExitAnim(@AnimatorRes @AnimRes exitAnim: Int): Builder {
            mExitAnim = exitAnim
            return this
        }

        fun setPopEnterAnim(@AnimatorRes @AnimRes popEnterAnim: Int): Builder {
            mPopEnterAnim = popEnterAnim
            return this
        }

        fun setPopExitAnim(@AnimatorRes @AnimRes popExitAnim: Int): Builder {
            mPopExitAnim = popExitAnim
            return this
        }

        /**
         * With a route set, the route constructor derives the id from the route, so the -1 id here
         * is discarded.
         */
        fun build(): NavOptions {
            return when (mPopUpToRoute) {
                null -> {
                    NavOptions(
                        mSingleTop, mRestoreState, mPopUpToId, mPopUpToInclusive, mPopUpWithSaveState, mEnterAnim, mExitAnim,
                        mPopEnterAnim, mPopExitAnim
                    )
                }
                else -> {
                    // The property is a var, so no smart cast applies even on the non-null branch.
                    NavOptions(
                        mSingleTop, mRestoreState, mPopUpToRoute!!, mPopUpToInclusive, mPopUpWithSaveState, mEnterAnim, mExitAnim,
                        mPopEnterAnim, mPopExitAnim
                    )
                }
            }
        }
    }

    /**
     * @param singleTop True for single top mode
     * @param restoreState True to restore state
     * @param popUpToRoute Route for the destination to pop up to
     * @param popUpToInclusive True to pop up the destination specified in popUpToRoute
     * @param popUpToSaveState True to save the state of the popped destinations
     * @param enterAnim Custom animation for the destination view coming in
     * @param exitAnim Custom animation for the current destination view going out
     * @param popEnterAnim Custom animation for the destination coming back into view
     * @param popExitAnim Custom animation for the current destination view going out when popped
     */
    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        @AnimatorRes @AnimRes enterAnim: Int,
        @AnimatorRes @AnimRes exitAnim: Int,
        @AnimatorRes @AnimRes popEnterAnim: Int,
        @AnimatorRes @AnimRes popExitAnim: Int
    ) : this(
        singleTop,
        restoreState,
        NavDestination.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // Runs after the primary constructor, so the id is already derived from this same route.
        this.popUpToRoute = popUpToRoute
    }
}
