package com.tortevio.message.history

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only fills the activity's viewModel property.
 */
class MessageViewModel : BaseViewModel() {
}
