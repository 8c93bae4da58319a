/*
 * Number formatting and timestamp helpers. formatNumber uses a locale NumberFormat that defaults
 * to the French locale with zero to two fraction digits. formatAmount asks for at least 2 fraction
 * digits for non-integral values and 0 for whole ones.
 */
package app.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

fun Number.formatNumber(
    locale: Locale = Locale.FRANCE,
    numberOfDigitMin: Int = 0,
    numberOfDigitMax: Int = 2,
): String {
    val numberFormat: NumberFormat = NumberFormat.getInstance(locale)
    numberFormat.minimumFractionDigits = numberOfDigitMin
    numberFormat.maximumFractionDigits = numberOfDigitMax

    return numberFormat.format(this)
}

fun Double.formatAmount(): String {
    return when (floor(this) == this) {
        false -> {
            this.formatCurrency(minimumDigits = 2)
        }
        true -> {
            this.formatCurrency(minimumDigits = 0)
        }
    }
}

internal fun Int.roundUpToMultipleOfFive(): Int {
    val modulo: Int = this % 5
    // For 12 the modulo is 2, so the result is 15, while exact multiples are returned unchanged.
    return if (modulo != 0) this + (5 - modulo) else this
}

internal fun Long.toTimeSpan(): Instant {
    return Instant.fromEpochMilliseconds(this)
}

/**
 * When other is omitted, the comparison is against the current system clock time in epoch
 * milliseconds.
 */
internal fun Long.compareTimestamp(other: Long = Clock.System.now().toEpochMilliseconds()): Int {
    return toTimeSpan().compareToTimestamp(other)
}
