/*
 * Declares the gallery screen's view model, adding nothing to BaseViewModel.
 */
package com.tortevio.android.gallery

import com.tortevio.core.viewmodel.BaseViewModel

class PhotoGalleryActivityViewModel : BaseViewModel()
