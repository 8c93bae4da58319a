/*
 * Enumerates the kinds a FlapDTO.type can hold; declaration order fixes the ordinals.
 */
package com.tortevio.android.search.model.dto

enum class FlapType{
    PROMO,
    DISCOUNT,
    LOYALTY,
    STOCK,
    NEW,
    DEFAULT
}
