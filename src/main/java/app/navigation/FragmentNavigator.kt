/*
 * Holds a dialog fragment class, a weak reference to the source fragment, and a lazily built
 * instance.
 */
package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

open class FragmentNavigator(
    from: Fragment,
    clazz: Class<out DialogFragment>
) {
    open val fragmentClass: Class<out DialogFragment> = clazz

    protected val fragmentRef = WeakReference(from)

    /**
     * Needs a no-argument constructor and is built on first read.
     */
    open val fragment: DialogFragment by lazy { fragmentClass.getDeclaredConstructor().newInstance() }
}
