package com.tortevio.android.search.model

import kotlinx.parcelize.Parcelize

/**
 * A suggested keyword; its string form is the keyword itself.
 */
@Parcelize
data class SuggestKeyword(
    val nbResults: Int? = 0,
    val value: String
) : BaseSearchItem() {
    override fun toString(): String = value
}
