/*
 * Lists the offering types; their seller values serve as fallback context names.
 */
package journey

enum class OfferingType(val sellerValue: String) {
    H_PLUS_X("STORE"),
    GROCERY("GROCERY")
}
