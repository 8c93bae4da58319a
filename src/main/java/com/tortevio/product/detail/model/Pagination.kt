/*
 * Holds one page of search results of item type T with its category, filters, sorts and paging
 * info, and derives a title and first item from them.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.Category
import com.tortevio.android.search.model.FilterOld
import com.tortevio.android.search.model.PaginationInfo
import com.tortevio.android.search.model.bo.Sort

data class Pagination<T>(
  val category: Category?,
  val context: String?,
  val filters: List<FilterOld>?,
  val items: List<T>,
  val pagination: PaginationInfo,
  val querySuggestions: List<Any>?,
  val sorts: List<Sort>?
) {

  /**
   * Uses the category name, falling back to context when that yields null.
   */
  val title
    get() = category?.name ?: context

  /**
   * Throws on an empty items list; firstItemOrNull returns null instead.
   */
  val firstItem: T
    get() = items.first()
  val firstItemOrNull : T?
    get() = items.firstOrNull()
}
