/*
 * Holds a shelf's category id and title, both required and non-null.
 */
package com.tortevio.product.detail.model.detail

data class Shelve(
    val categoryId: String,
    val title: String
)
