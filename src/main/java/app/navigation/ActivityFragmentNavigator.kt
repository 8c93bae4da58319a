/*
 * Holds a dialog fragment class and the starting activity, for subclasses that open it.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

open class ActivityFragmentNavigator(
    from: AppCompatActivity,
    clazz: Class<out DialogFragment>
) {

    val fragmentClass: Class<out DialogFragment> = clazz

    /**
     * Weak, so the navigator never keeps the activity alive.
     */
    protected val activityRef = WeakReference(from)

    private val fragment: DialogFragment by lazy { fragmentClass.getDeclaredConstructor().newInstance() }
}
