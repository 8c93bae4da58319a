/*
 * Lists the two ways a discount value is expressed.
 */
package app.plp.mapper2

enum class ValueKind {
    PERCENTAGE, RAW_AMOUNT
}
