/*
 * Rounds a float to n decimals: 3.14159 with 2 becomes 314.159, then 314, then 3.14.
 */
package com.tortevio.core.extension

import kotlin.math.pow
import kotlin.math.roundToInt

fun Float.roundToDecimals(decimals: Int): Float {
    val factor = 10f.pow(decimals)
    return (this * factor).roundToInt() / factor
}
