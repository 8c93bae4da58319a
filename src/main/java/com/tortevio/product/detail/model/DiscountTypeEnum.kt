/*
 * Names the discount kinds: loyalty, raw discount or unknown.
 */
package com.tortevio.product.detail.model

enum class DiscountTypeEnum {
    LOYALTY, RAW_DISCOUNT, UNKNOWN
}
