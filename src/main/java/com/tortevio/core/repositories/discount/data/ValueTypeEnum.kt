/*
 * Kinds of discount value: percentage, raw amount, or unknown.
 */
package com.tortevio.core.repositories.discount.data

enum class ValueTypeEnum() {
    PERCENTAGE, RAW_AMOUNT, UNKNOWN

}
