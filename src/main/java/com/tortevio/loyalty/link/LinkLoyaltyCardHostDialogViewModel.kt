package com.tortevio.loyalty.link

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Holds no state of its own; it only supplies the host activity's viewModel.
 */
class LinkLoyaltyCardHostDialogViewModel : BaseViewModel() {
}
