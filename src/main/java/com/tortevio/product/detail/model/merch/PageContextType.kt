/*
 * Enum of five page kinds, with no data of their own.
 */
package com.tortevio.product.detail.model.merch

enum class PageContextType {
    HOME,
    SUB_HOME,
    PRODUCT_LIST,
    PRODUCT,
    SEARCH
}
