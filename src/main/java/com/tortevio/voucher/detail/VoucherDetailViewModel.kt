/*
 * Loads the voucher image named in the navigation arguments as soon as it is created. It exposes
 * the result through imageState as Loading, then Success or Failure. load() fetches the bytes
 * through LoyaltyService on the IO scheduler and wraps them in VoucherUi.Image. It delivers the
 * result on the main thread. A failure carries an ErrorSnackbar whose action calls load() again.
 */
package com.tortevio.voucher.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.loyalty.LoyaltyService
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import app.voucher.detail.VoucherDetailFragmentArgs
import com.tortevio.core.viewmodel.BaseViewModel
import app.error4.ErrorSnackbar
import com.tortevio.voucher.VoucherStrings
import com.tortevio.voucher.model.data.VoucherUi
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import resource.Resource
import labels.ActionLabel

class VoucherDetailViewModel @Inject constructor(
    _context: Context,
    savedStateHandle: SavedStateHandle,
    private val loyaltyRepository: LoyaltyService,
) : BaseViewModel() {

    /**
     * Held weakly. If the context is gone, the snackbar title falls back through orEmpty and the
     * action title is null.
     */
    private val contextRef = WeakReference(_context)
    /**
     * Read from SavedStateHandle, so the id comes from the fragment's navigation arguments.
     */
    private val voucherImageId: String = VoucherDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).voucherImageId
    val imageState = MutableLiveData<Resource<VoucherUi.Image>>()

    init {
        load()
    }

    private fun load() {
        // setValue runs synchronously on the caller's thread, which is init or the snackbar retry
        // action.
        imageState.setValue(Resource.Loading())

        loyaltyRepository
            .fetchVoucherImage(voucherImageId)
            .map {
                VoucherUi.Image(image = it)
            }.subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // observeOnMainSingle comes before subscribe, so these setValue calls run on the
                // main thread.
                this.imageState.setValue(Resource.Success(it))
            }, {
                this.imageState.setValue(
                    Resource.Failure(
                        error =
                            ErrorSnackbar(
                                snackBarTitle = contextRef.get()?.getString(VoucherStrings.imageLoadError).orEmpty(),
                                snackBarActionTitle = contextRef.get()?.getString(ActionLabel.errorAction),
                                snackBarAction = { load() },
                            ),
                    ),
                )
            }).addTo(compositeDisposable)
    }
}
