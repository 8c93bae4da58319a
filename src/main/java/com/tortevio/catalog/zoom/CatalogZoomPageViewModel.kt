/*
 * Reads the zoom screen's parameter from saved state under the same "PARAMETER" key the activity
 * uses. It reports a page view to analytics with a page id built from the catalog's operation id
 * and the page position.
 */
package com.tortevio.catalog.zoom

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import com.tortevio.core.viewmodel.BaseViewModel
import app.catalog.CatalogPageIdBuilder

class CatalogZoomPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val parameter: CatalogZoomPageParameter = savedStateHandle["PARAMETER"]
        ?: throw IllegalArgumentException("Missing CatalogZoomPageParameter")

    /**
     * Uses parameter.position, so the tracked page number is the one the screen opened on, not a
     * page reached later.
     */
    override fun onTrackPage() {
        analyticsManager.trackPageWithParams(
            pageType = "INSTORE",
            pageSubType = "INSTORE_CATALOGUE_FLOW",
            params = listOf(
                CatalogPageIdBuilder.buildPageId(
                    catalogId = parameter.operationId,
                    pageNumber = parameter.position.toString()
                )
            )
        )
    }
}
