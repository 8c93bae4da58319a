/*
 * Links each filter screen kind to an integer id taken from Ids.
 */
package com.tortevio.filter.products

enum class FilterKind(val id: Int) {
    GLOBAL(Ids.filterGlobal),
    DETAIL(Ids.filterDetail),
    CATEGORIES(Ids.filterCategories),
    RANGE(Ids.filterRange)
}
