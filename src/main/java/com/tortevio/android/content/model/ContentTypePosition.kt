/*
 * Enumerates slot positions, each constant overriding getContentName to give its slot key string;
 * UNKNOWN gives an empty string.
 */
package com.tortevio.android.content.model

enum class ContentTypePosition {
    UNKNOWN {
        override fun getContentName(): String = ""
    },
    BANNER_SLOT {
        override fun getContentName(): String = "bannerSlot"
    },
    PRODUCT_LIST_SLOT {
        override fun getContentName(): String = "productListSlot"
    };

    abstract fun getContentName(): String
}
