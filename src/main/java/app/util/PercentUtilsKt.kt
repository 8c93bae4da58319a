package app.util

/**
 * Returns this [Double] value in hundredths, rounded to the nearest integer.
 */
fun Double.toHundredths(): Int = Math.round(this * 100).toInt()
