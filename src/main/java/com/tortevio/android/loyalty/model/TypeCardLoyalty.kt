/*
 * Maps each loyalty card type to its fixed three-digit string code.
 */
package com.tortevio.android.loyalty.model

enum class TypeCardLoyalty(val code: String) {
    BELTALIX("049"),
    FINANCE("050"),
    AUCHAN("051")
}
