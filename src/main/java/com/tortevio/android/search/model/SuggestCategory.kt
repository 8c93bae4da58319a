package com.tortevio.android.search.model

import kotlinx.parcelize.Parcelize

/**
 * A suggested category; its string form is the category name.
 */
@Parcelize
data class SuggestCategory(
    val id: String?,
    val name: String,
    val parents: List<Parent>?
) : BaseSearchItem() {
    override fun toString(): String = name
}
