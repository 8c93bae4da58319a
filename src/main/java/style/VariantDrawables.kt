/*
 * Exposes the selected and unselected variant backgrounds as static fields.
 */
package style

import com.tortevio.R

object VariantDrawables {
    @JvmField val selectedBackground = R.drawable.variant_selected_background
    @JvmField val unselectedBackground = R.drawable.variant_unselected_background
}
