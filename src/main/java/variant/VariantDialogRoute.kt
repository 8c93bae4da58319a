/*
 * Declares how a fragment gets a variant choice dialog launcher that reports a VariantResult to
 * its callback.
 */
package variant

import androidx.fragment.app.Fragment
import app.variant.ui.ChoiceVariantDialogLauncher
import com.tortevio.product.variant.route.VariantResult

interface VariantDialogRoute {
    fun createVariantRoute(from: Fragment, result: (VariantResult) -> Unit): ChoiceVariantDialogLauncher
}
