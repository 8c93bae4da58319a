/*
 * Shows the choice variant bottom sheet from a fragment, with the variant arguments in its bundle.
 */
package app.variant.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.FragmentBottomSheetNavigator
import com.tortevio.product.variant.route.ChoiceVariantDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoiceVariantDialogLauncher (
        from: Fragment,
        clazz: Class<out BottomSheetDialogFragment>
) : FragmentBottomSheetNavigator(from, clazz) {
    fun show(parameter: ChoiceVariantDialogArgs) {
        // If the reference yields null, nothing is shown; if the fragment is present but not
        // attached, parentFragmentManager throws IllegalStateException.
        fragmentRef.get()
                ?.parentFragmentManager
                ?.let {
                    sheet.apply {
                        // Replaces the sheet's arguments; the value sits under the key PARAMETER.
                        arguments = bundleOf(
                                "PARAMETER" to parameter
                        )
                    }.show(it, sheet::class.java.simpleName)
                }
    }
}
