/*
 * Holds one search category, nesting child categories recursively; score defaults to zero.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.Merch

data class Category(
    val id: String,
    val published: Boolean,
    val name: String,
    val score: Int = 0,
    val level: Int,
    val merch: Merch?,
    val children: List<Category>?
)
