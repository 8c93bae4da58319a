/*
 * Shows the inherited bottom sheet from a fragment with typed coupon arguments stored under a
 * fixed key.
 */
package app.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.FragmentBottomSheetNavigator
import com.tortevio.core.route.dialog.CouponBottomSheetDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Launcher to display a [BottomSheetDialogFragment] from [Fragment].
 */
class CouponLauncher(
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(
    from = from,
    clazz = clazz
) {
    fun showDialog(parameter: CouponBottomSheetDialogArgs) {
        // A null reference skips the show; the fragment must be attached, or parentFragmentManager
        // throws.
        fragmentRef.get()?.parentFragmentManager?.let { fm ->
            sheet.apply {
                // The sheet must read "PARAMETER"; its simple class name becomes the tag.
                arguments = bundleOf("PARAMETER" to parameter)
            }.show(
                fm,
                sheet.javaClass.simpleName
            )
        }
    }
}
