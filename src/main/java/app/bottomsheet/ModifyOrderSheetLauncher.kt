/*
 * Shows the modify-order bottom sheet from the launching fragment, placing the cancel-modify order
 * arguments under the "PARAMETER" key before display.
 */
package app.bottomsheet

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.FragmentBottomSheetNavigator
import com.tortevio.order.online.route.CancelModifyOrderBottomSheetDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModifyOrderSheetLauncher(
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(from, clazz) {
    fun show(parameter: CancelModifyOrderBottomSheetDialogArgs) {
        // If the fragment is no longer available or lacks a parent fragment manager, show does
        // nothing.
        fragmentRef.get()?.parentFragmentManager?.let { fm ->
            sheet.let { sheet ->
                sheet.arguments = bundleOf(
                    "PARAMETER" to parameter
                )
                // The sheet is tagged with its simple class name.
                sheet.show(fm, sheet::class.java.simpleName)
            }
        }
    }
}
