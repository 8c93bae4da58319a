/*
 * A Hilt view model that adds no state or behaviour of its own to BaseViewModel.
 */
package com.tortevio.android.store.hours

import com.tortevio.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OpeningHoursViewModel @Inject constructor() : BaseViewModel()
