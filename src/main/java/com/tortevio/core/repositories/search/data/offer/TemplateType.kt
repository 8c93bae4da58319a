/*
 * Fixed set of twelve template kinds, declared in this order and ending with UNKNOWN.
 */
package com.tortevio.core.repositories.search.data.offer

enum class TemplateType {
    DEFAULT,
    BELTALIX,
    PROMO,
    SALES_ANIMATION,
    EVENT,
    NEW,
    SERVICE,
    DRUGSTORE,
    LOCAL,
    SEASON,
    DISCOUNT,
    UNKNOWN
}
