/*
 * Five search states in a sealed hierarchy, so `when` over them can be exhaustive.
 */
package com.tortevio.storelocator

sealed class SearchState {
    object Idle : SearchState()
    data object ResetSearch : SearchState()
    data class SearchHint(val hint: String) : SearchState()
    /**
     * Unlike SearchHint, text may be null.
     */
    data class SearchText(val text: String?) : SearchState()
    object Cleared : SearchState()
}
