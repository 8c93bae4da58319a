/*
 * An empty injectable view model that the zoom activity resolves lazily.
 */
package com.tortevio.catalog.zoom

import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class CatalogZoomProductViewModel @Inject constructor() : BaseViewModel()
