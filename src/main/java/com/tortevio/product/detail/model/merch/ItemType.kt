/*
 * Lists three item type values.
 */
package com.tortevio.product.detail.model.merch

enum class ItemType {
    T2S_CONTENT, T2S, CRITEO
}
