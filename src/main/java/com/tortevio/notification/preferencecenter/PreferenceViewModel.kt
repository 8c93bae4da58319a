/*
 * A view model that declares nothing beyond what BaseViewModel provides.
 */
package com.tortevio.notification.preferencecenter

import com.tortevio.core.viewmodel.BaseViewModel

class PreferenceViewModel : BaseViewModel()
