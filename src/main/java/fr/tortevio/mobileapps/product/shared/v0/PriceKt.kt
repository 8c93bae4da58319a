/*
 * Rounds a Double to a given number of decimals; a count of zero or less throws.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlin.math.pow
import kotlin.math.roundToLong

fun Double.roundDecimal(numberOfDecimal: Int): Double {
    val numberOfRounding: Number = numberOfDecimal.takeIf { it > 0 }
        ?: throw IllegalArgumentException("Pass a number > 0")
    val power = 10.0.pow(numberOfRounding.toDouble())
    // 1.2345 with 2: 123.45 rounds to 123, then 1.23.
    return (this * power).roundToLong() / power
}
