/*
 * Kinds of discount a markup can carry, parcelled by constant name.
 */
package com.tortevio.core.repositories.discount.data

enum class DiscountTypeEnum {
    LOYALTY,
    RAW_DISCOUNT,
    UNKNOWN,
    ;
}
