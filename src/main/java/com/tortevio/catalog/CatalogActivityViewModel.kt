/*
 * Maps the saved route parameter to the catalog page to show, posted as LiveData on each load.
 */
package com.tortevio.catalog

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.route.activity.CatalogParameter
import com.tortevio.core.viewmodel.BaseViewModel

class CatalogActivityViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

	private val parameter: CatalogParameter? = savedStateHandle["PARAMETER"]

	private val mutableState = MutableLiveData<CatalogState>()

	val state: LiveData<CatalogState> = mutableState

	fun load() {
		// A List parameter, a null one or one of any other kind yields ListPage; only OperationId
		// yields DetailPage with its id, title and page position.
		parameter.let { p ->
			if (p is CatalogParameter.List) {
				mutableState.value = CatalogState.ListPage
			} else if (p is CatalogParameter.OperationId) {
				mutableState.value = CatalogState.DetailPage(p.id, p.title, p.indexPagePosition)
			} else {
				mutableState.value = CatalogState.ListPage
			}
		}
	}
}
