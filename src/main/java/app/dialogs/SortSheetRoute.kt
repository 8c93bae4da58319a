/*
 * Shows the inherited bottom sheet with sort args: show places them in the sheet's arguments and
 * shows it through the source fragment's parent FragmentManager. It does nothing if the fragment
 * is gone.
 */
package app.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import app.navigation.FragmentBottomSheetNavigator

import com.tortevio.core.route.dialog.SortBottomSheetDialogArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortSheetRoute (
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(from, clazz) {
    fun show(parameter: SortBottomSheetDialogArgs) {
        fragmentRef.get()?.let {
            it.parentFragmentManager?.let {
                val dialog = sheet
                // The "PARAMETER" key must match the one the sort sheet reads its args from.
                dialog.setArguments(bundleOf("PARAMETER" to parameter))
                dialog.show(it, sheet.javaClass.simpleName)
            }
        }
    }
}
