package com.tortevio.storelocator

import com.tortevio.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The delivery filters of the store locator, scoped to the activity so that its tab and list
 * screens share them.
 */
@HiltViewModel
class FilterTabViewModel @Inject constructor() : BaseViewModel()
