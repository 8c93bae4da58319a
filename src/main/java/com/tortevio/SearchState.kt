/*
 * Lists the search screen's states: loading, clear, dismiss, result or popular lists, ShowPLP with
 * a keyword and optional category, an error, and text to set.
 */
package com.tortevio

import com.tortevio.core.TextProvider
import com.tortevio.search.model.SearchUi

sealed class SearchState {
  object LoadingState : SearchState()

  object ClearState : SearchState()

  object DismissState : SearchState()

  data class ShowList(val data: List<SearchUi>) : SearchState()

  /**
   * equals, hashCode and toString all read the lateinit data, so calling any of them before data
   * is assigned throws UninitializedPropertyAccessException.
   */
  class ShowPopularList protected constructor() : SearchState() {
    lateinit var data: List<SearchUi>

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowPopularList) return false
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      return data.hashCode()
    }

    override fun toString(): String {
      return "ShowPopularList(data=$data)"
    }
  }

  data class ShowPLP(
    val keyword: String,
    val categoryId: String?
  ) : SearchState()

  data class Error(val strategy: TextProvider) : SearchState()

  data class SetText(val data: String) : SearchState()
}
