/*
 * Zero uses the textKeyZero string; any other quantity picks the plural form and is also passed as
 * its format argument.
 */
package app.ui.extensions3

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun Context.getQuantityText(
    quantity: Int,
    @PluralsRes textKey: Int,
    @StringRes textKeyZero: Int
): String = with(resources) {
    if (quantity == 0) getString(textKeyZero)
    else getQuantityString(textKey, quantity, quantity)
}
