/*
 * Enumerates slot positions, each giving its position name through an overridden contentName
 * property.
 */
package com.tortevio.core.repositories.content.data

enum class ContentTypePosition {
    UNKNOWN {
        override val contentName: String
            get() = ""
    },
    /**
     * These names equal the BANNER_SLOT and PRODUCT_LIST_SLOT constants.
     */
    BANNER_SLOT {
        override val contentName: String
            get() = "bannerSlot"
    },
    PRODUCT_LIST_SLOT {
        override val contentName: String
            get() = "productListSlot"
    };

    abstract val contentName: String
}
