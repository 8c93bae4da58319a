package com.tortevio.catalog.zoom

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Adds no state or behaviour beyond BaseViewModel.
 */
class CatalogZoomProductViewModel : BaseViewModel()
