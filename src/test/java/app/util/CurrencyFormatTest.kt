/*
 * Checks that formatCurrency shows euros by default with two decimals and French separators, that
 * digit counts given to one call do not persist into the next, and that toHundredths rounds.
 */
package app.util

import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatTest {

    @Test
    fun `prices are shown in euros with two decimals and French separators`() {
        assertEquals("12,50\u00a0€", 12.5.formatCurrency())
        assertEquals("1\u202f234,57\u00a0€", 1234.567.formatCurrency())
    }

    @Test
    fun `digit counts of a previous call do not carry over`() {
        assertEquals("4\u00a0€", 3.7.formatCurrency(minimumDigits = 0, numberOfDigit = 0))
        assertEquals("3,70\u00a0€", 3.7.formatCurrency())
        assertEquals("3,70\u00a0\$US", 3.7.formatCurrency(Currency.getInstance("USD")))
    }

    @Test
    fun `a price in hundredths is rounded, not cut one short`() {
        // As doubles, 19.90 × 100 is 1989.999…, so truncating would give 1989 instead of 1990.
        assertEquals(1990, 19.90.toHundredths())
        assertEquals(29, 0.29.toHundredths())
    }
}
