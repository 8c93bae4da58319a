/*
 * Gives the host activity an injectable view model with no state of its own.
 */
package com.tortevio.loyalty.link

import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class LinkLoyaltyCardHostDialogViewModel @Inject constructor() : BaseViewModel() {
}
