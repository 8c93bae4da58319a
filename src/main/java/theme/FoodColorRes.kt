/*
 * Exposes the color ids of a selected and a default filter as static fields.
 */
package theme

import com.tortevio.R

object FoodColorRes {
    @JvmField val filterSelected = R.color.filter_selected
    @JvmField val filterDefault = R.color.filter_default
}
