/*
 * Forwards a start-update request, along with the caller's Context, to the injected controller,
 * which shows the update dialog.
 */
package com.tortevio.android.inappupdate

import javax.inject.Inject

import android.content.Context
import com.tortevio.core.viewmodel.BaseViewModel
import app.inappupdate.UpdateController

class InAppUpdateActivityViewModel @Inject constructor(private val inAppUpdateRepository: UpdateController) : BaseViewModel() {
    fun startUpdate(context: Context) {
        inAppUpdateRepository.showUpdateDialog(context)
    }
}
