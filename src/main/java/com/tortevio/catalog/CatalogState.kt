/*
 * Pages the catalog activity can show; DetailPage carries the detail fragment's arguments.
 */
package com.tortevio.catalog

sealed class CatalogState {

	data object ListPage : CatalogState() {
		override fun toString(): String {
			return "List"
		}
	}

	data class DetailPage(val catalogId: String, val label: String?, val page: Int): CatalogState()
}
