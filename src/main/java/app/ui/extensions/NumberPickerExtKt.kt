/*
 * Helpers that swap the labels of a NumberPicker and control whether its wheel wraps.
 */
package app.ui.extensions

import android.view.View
import android.widget.NumberPicker

fun NumberPicker.setDisplayedValuesSafe(values: Array<String>?) {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    displayedValues = null

    value = 0
    minValue = 0

    // A null, empty or single-item array gives the range 0..0, while three labels give maxValue 2.
    maxValue = if (values.isNullOrEmpty() || values.lastIndex == 0) 0 else values.lastIndex

    displayedValues = values?.toList()?.toTypedArray()

    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

fun NumberPicker.setWrapSelector(wrap: Boolean) {
    wrapSelectorWheel = wrap
}
