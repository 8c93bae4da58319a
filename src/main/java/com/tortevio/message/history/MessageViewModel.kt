/*
 * Injectable view model with no state or behaviour beyond BaseViewModel.
 */
package com.tortevio.message.history

import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class MessageViewModel @Inject constructor() : BaseViewModel() {
}
