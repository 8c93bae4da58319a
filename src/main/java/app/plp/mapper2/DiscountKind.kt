/*
 * Enumerates the four discount kinds that PDP discount types map onto.
 */
package app.plp.mapper2

enum class DiscountKind {
    LOYALTY,
    RAW_DISCOUNT,
    OTHER,
    AREA
}
