/*
 * Declares an empty view model that only inherits BaseViewModel behaviour.
 */
package com.tortevio.scanprice.ui.input

import com.tortevio.core.viewmodel.BaseViewModel

class InputManuallyEanProductViewModel : BaseViewModel()
