/*
 * Shows the navigator's dialog fragment on the referenced fragment's parent fragment manager,
 * tagged with the dialog's simple class name.
 */
package app.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.FragmentNavigator

class DialogLauncher(
    from: Fragment,
    clazz: Class<out DialogFragment>
) : FragmentNavigator(from, clazz) {
    fun showDialog() {
        // Nothing is shown when the reference no longer yields a fragment.
        fragmentRef.get()
            ?.parentFragmentManager
            ?.let { fragment.show(it, fragment.javaClass.simpleName) }
    }
}
