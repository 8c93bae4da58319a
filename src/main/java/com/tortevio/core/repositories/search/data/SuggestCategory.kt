/*
 * Category suggestion returned by search, with optional child and parent category lists and a
 * score.
 */
package com.tortevio.core.repositories.search.data

import com.tortevio.core.repositories.search.data.category.Parent
import com.tortevio.core.repositories.search.data.category.chilren.Children

data class SuggestCategory(
    val available: Boolean,
    val children: List<Children>?,
    val id: String,
    val link: String,
    val name: String,
    val parent: List<Parent>?,
    val score: Int,
    val subType: String
) : BaseSearchItem() {
    /**
     * Only the name is returned, so string conversion shows the category name instead of the data
     * class field dump.
     */
    override fun toString(): String {
        return this.name
    }
}
