package com.tortevio.order.online.filter

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Holds no state of its own beyond BaseViewModel.
 */
class OrderOnlineFilterViewModel : BaseViewModel()
