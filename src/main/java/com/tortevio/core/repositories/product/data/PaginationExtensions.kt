package com.tortevio.core.repositories.product.data

/**
 * Throws NoSuchElementException on an empty page; firstOrNullItem returns null instead.
 */
val <T> Pagination<T>.firstItem: T
    get() = items.first()

val <T> Pagination<T>.firstOrNullItem: T?
    get() = items.firstOrNull()

// Category name when present, otherwise the search context
val <T> Pagination<T>.title: String?
    get() = category?.let { category -> category.name } ?: context
