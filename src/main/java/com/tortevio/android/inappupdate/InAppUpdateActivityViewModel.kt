package com.tortevio.android.inappupdate

import android.content.Context
import com.tortevio.core.viewmodel.BaseViewModel
import app.inappupdate.UpdateController

class InAppUpdateActivityViewModel(private val inAppUpdateRepository: UpdateController) : BaseViewModel() {
    /**
     * Forwards the given context unchanged to the update controller.
     */
    fun startUpdate(context: Context) {
        inAppUpdateRepository.showUpdateDialog(context)
    }
}
