package com.tortevio.voucher.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.loyalty.LoyaltyService
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import app.voucher.detail.VoucherDetailFragmentArgs
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.ui.base.error.SnackBarTemplateError
import com.tortevio.voucher.VoucherStrings
import com.tortevio.voucher.model.data.VoucherUi
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import resource.Resource
import strings.ActionLabel

class VoucherDetailViewModel(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val loyaltyRepository: LoyaltyService,
) : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the context alive. If it is gone, the message is
     * empty and the action label is null.
     */
    private val contextRef = WeakReference(_context)
    private val voucherImageId: String = VoucherDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).voucherImageId
    val imageState = MutableLiveData<Resource<VoucherUi.Image>>()

    init {
        // Runs once per view model instance, so the image is not fetched again when the fragment
        // view is recreated.
        load()
    }

    private fun load() {
        // Loading is posted before the request starts, including on each retry.
        imageState.l(Resource.Loading())

        loyaltyRepository
            .fetchVoucherImage(voucherImageId)
            .map {
                VoucherUi.Image(image = it)
            }.subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                this.imageState.l(Resource.Success(it))
            }, {
                this.imageState.l(
                    Resource.Failure(
                        error =
                            SnackBarTemplateError(
                                message = contextRef.get()?.getString(VoucherStrings.imageLoadError).orEmpty(),
                                actionLabel = contextRef.get()?.getString(ActionLabel.errorAction),
                                action = { load() },
                            ),
                    ),
                )
            }).addTo(compositeDisposable)
    }
}
