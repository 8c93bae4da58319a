package com.tortevio.loyalty.create

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Adds nothing beyond BaseViewModel; the host activity hands it to its base class.
 */
class CreateLoyaltyCardHostDialogViewModel : BaseViewModel()
