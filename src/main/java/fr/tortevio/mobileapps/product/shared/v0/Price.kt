/*
 * Inline euro amount; the factories convert cents, plain units or a percentage.
 */
package fr.tortevio.mobileapps.product.shared.v0

@JvmInline
value class Price private constructor(val euro: Double) {
    companion object {
        fun cent(cent: Double) = Price(cent / 100.0)
        fun unit(unit: Double) = Price(unit)
        /**
         * percentage(80.0, 25) yields 20.0 euro.
         */
        fun percentage(amount: Double, percent: Int) = Price(amount * percent / 100.0)
    }
}
