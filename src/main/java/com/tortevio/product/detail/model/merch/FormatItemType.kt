package com.tortevio.product.detail.model.merch

/**
 * @enum [SPONSOR] sponsorisation
 * @enum [BF] butterfly
 * @enum [SC] showcase
 * @enum [T2S] t2s
 * @enum [T2S_CONTENT] t2sContent
 * @enum [CRITEO] product
 */
enum class FormatItemType {
    /**
     * ordinal() follows this declaration order, so reordering the constants changes ordinals and
     * compareTo.
     */
    SPONSOR, BF, SC, T2S_CONTENT, T2S, CRITEO
}
