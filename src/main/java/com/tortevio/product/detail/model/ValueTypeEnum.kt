/*
 * Lists how a value is expressed: percentage, raw amount, or unknown.
 */
package com.tortevio.product.detail.model

enum class ValueTypeEnum {
    PERCENTAGE,
    RAW_AMOUNT,
    UNKNOWN;
}
