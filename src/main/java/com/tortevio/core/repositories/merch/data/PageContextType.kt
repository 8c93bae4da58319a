/*
 * Enumerates six page kinds: home, sub-home, list, product, product page and search.
 */
package com.tortevio.core.repositories.merch.data

enum class PageContextType {
    HOME, SUB_HOME, PRODUCT_LIST, PRODUCT, PRODUCT_PAGE, SEARCH
}
