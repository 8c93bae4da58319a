package app.util

/**
 * Returns this [Double] value in hundredths, truncated to an integer.
 */
fun Double.toHundredths(): Int = (this * 100).toInt()
