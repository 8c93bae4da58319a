/*
 * View model for the host activity, adding nothing to its base.
 */
package com.tortevio.loyalty.create

import com.tortevio.core.viewmodel.BaseViewModel
import javax.inject.Inject

class CreateLoyaltyCardHostDialogViewModel @Inject constructor() : BaseViewModel()
