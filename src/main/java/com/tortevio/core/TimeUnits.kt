/*
 * Conversions that yield milliseconds as an Int. Lengths and millis pass through unchanged, and
 * seconds are multiplied by 1000, so fromSeconds(3) gives 3000.
 */
package com.tortevio.core

class TimeUnits {
    companion object {
        fun fromLength(length: Int): Int {
            return fromMillis(length)
        }
        fun fromSeconds(seconds: Int): Int {
            // Above 2,147,483 seconds, this Int product wraps around.
            return fromMillis(seconds * 1000)
        }
        fun fromMillis(millis: Int): Int {
            return millis.asMillis()
        }

        fun Int.asMillis(): Int {
            return toMillis()
        }

        private fun Int.toMillis(): Int {
            return this
        }
    }
}
