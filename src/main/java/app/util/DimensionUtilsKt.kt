/*
 * Converts dp to pixels using the system Resources' display density rather than any Context's
 * density.
 */
package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

fun Float.floatDpToPx(): Float {
    return (this * Resources.getSystem().displayMetrics.density)
}

fun Int.dpToPx(): Int {
    // At density 2.625, 10 dp is 26.25, which rounds to 26.
    return (this * Resources.getSystem().displayMetrics.density).roundToInt()
}

val Int.dpToPx: Int
    get() = dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("floatDpToPxOf")
fun floatDpToPx(dp: Float): Float = dp.floatDpToPx()
