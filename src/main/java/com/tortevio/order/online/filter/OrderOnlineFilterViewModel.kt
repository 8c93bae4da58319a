/*
 * An empty view model for the filter dialog that adds nothing to BaseViewModel.
 */
package com.tortevio.order.online.filter

import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class OrderOnlineFilterViewModel @Inject constructor() : BaseViewModel()
