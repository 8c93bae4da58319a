/*
 * Shows the bottom sheet held by FragmentBottomSheetNavigator, with no arguments, through the
 * source fragment's parent FragmentManager, tagged by the sheet's class simple name.
 */
package app.dialogs

import androidx.fragment.app.Fragment

import app.navigation.FragmentBottomSheetNavigator

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetRoute(
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(from, clazz) {
    fun show() {
        // If fragmentRef yields no fragment, nothing is shown.
        fragmentRef.get()?.let {
            it.parentFragmentManager?.let {
                sheet.show(it, sheet.javaClass.simpleName)
            }
        }
    }
}
