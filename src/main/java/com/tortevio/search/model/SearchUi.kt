/*
 * Sealed root type for search UI models such as SearchItemUi.
 */
package com.tortevio.search.model

sealed class SearchUi
