/*
 * Enum naming four merchandising kinds, with no data of their own.
 */
package com.tortevio.product.detail.model.merch

enum class MerchandisingType {
    SHOWCASE,
    BUTTERFLY,
    RECOMMENDATION,
    SPONSOR
}
