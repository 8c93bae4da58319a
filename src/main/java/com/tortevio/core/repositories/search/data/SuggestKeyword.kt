/*
 * Keyword suggestion whose string form is just its value text.
 */
package com.tortevio.core.repositories.search.data

data class SuggestKeyword(
    val nbResults: Int? = 0,
    val value: String
) : BaseSearchItem() {
    override fun toString(): String {
        return this.value
    }
}
