/*
 * Shows the inherited bottom sheet with product substitution args: show stores the args in the
 * sheet's arguments, then displays it through the source fragment's parent FragmentManager, tagged
 * by class name.
 */
package app.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import app.navigation.FragmentBottomSheetNavigator

import com.tortevio.core.route.dialog.ProductSubstitutionBottomSheetDialogArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductSubstitutionSheetRoute(
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(from, clazz) {
    fun show(parameter: ProductSubstitutionBottomSheetDialogArgs) {
        fragmentRef.get()?.let {
            it.parentFragmentManager?.let {
                val dialog = sheet
                // The sheet must read its args under this same "PARAMETER" key. Setting the
                // arguments here replaces any bundle the sheet held before.
                dialog.setArguments(bundleOf("PARAMETER" to parameter))
                dialog.show(it, sheet.javaClass.simpleName)
            }
        }
    }
}
