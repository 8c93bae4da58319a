package com.tortevio.order.instore

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * View model of the in-store orders host; the screens it hosts hold their own state.
 */
class OrderInStoreViewModel : BaseViewModel()
