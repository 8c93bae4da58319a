/*
 * Reads the current user's operational customer number and publishes it to the screen as a barcode
 * state.
 */
package com.tortevio.identifyatlandmark

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import app.util.mergeWithAction
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class IdentifyAtLandmarkActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,

    private val authRepository: AuthRepository
) : BaseViewModel() {
    /**
     * A PublishSubject replays nothing, so a state emitted while no subscriber is present is lost.
     */
    private val stateSubject = PublishSubject.create<BarcodeViewState>()
    val viewState = stateSubject.hide().mergeWithAction(::load)

    private fun load() {
        val user = authRepository.getCurrentUser()
        val barcode = user?.operationalCustomerNumber

        // A missing user and a user without a number both end in NoBarcode.
        if (barcode != null) {
            stateSubject.onNext(BarcodeViewState.ShowBarCode(barcode))
        } else {
            stateSubject.onNext(BarcodeViewState.NoBarcode)
        }
    }
}
