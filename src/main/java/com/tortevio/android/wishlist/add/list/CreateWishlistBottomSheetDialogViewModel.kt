package com.tortevio.android.wishlist.add.list

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.tortevio.android.wishlist.add.product.TrackingEvent
import com.tortevio.core.route.dialog.CreateWishlishBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import app.event.Event
import io.reactivex.rxjava3.kotlin.addTo
import app.wishlist.repository2.WishlistRepository
import app.util.logTag
import app.util.observeOnMain
import app.util.subscribeOnIo

/**
 * ViewModel takes care of Create Wishlist Dialog preparation
 *
 * @property savedStateHandle [CreateWishlishBottomSheetDialogArgs] with `PARAMETER` key - must be given
 * @property wishlistRepository used to provide access to wishlist data
 * @property analyticsManager used to track data for analytics
 */
class CreateWishlistBottomSheetDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val wishlistRepository: WishlistRepository,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Contains [CreateWishlishBottomSheetDialogArgs] reference
     */
    private val args: CreateWishlishBottomSheetDialogArgs = requireNotNull(savedStateHandle.get("PARAMETER")) {
        "Pass `CreateWishlishBottomSheetDialogArgs` with `PARAMETER` in arguments"
    }

    /**
     * Id of wishlist (could be null)
     */
    val wishlistId: String? by lazy { args.wishlistId }

    /**
     * Name of wishlist (could be null)
     */
    val wishlistName: String? by lazy { args.wishlistName }

    /**
     * Notifies save state
     */
    private val saveState = MutableLiveData<Event<Boolean>>()

    /**
     * Exposes [saveState]
     */
    fun getSaveState() = saveState

    /**
     * Notifies save succeeded using [saveState]
     */
    private fun onSaveSucceeded() {
        // Runs on the main thread because of observeOnMain; LiveData.setValue may only be called
        // from the main thread.
        saveState.value = Event(true)
    }

    /**
     * Allows to create or change wishlist (one only answer depending on [wishlistId])
     */
    fun saveWishlist(wishlistName: String) {
        // Tracked before the request is sent, so it is recorded even when the save later fails.
        analyticsManager.trackEventFromBuilder(TrackingEvent.StartCreateTrackingEvent(this))
        (wishlistId?.run {
            // A non-null wishlistId means an existing list is renamed, and null means a new one is
            // created. Exactly one of the two calls is made.
            wishlistRepository.renameWishlist(this, wishlistName)
        } ?: wishlistRepository.createWishlist(wishlistName))
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(
                { onSaveSucceeded() },
                { e ->
                    Log.e(logTag(), "En error occured", e)
                    // The failure is reported as false through the same LiveData as success; the
                    // exception itself is only logged.
                    saveState.value = Event(false)
                }
            ).addTo(compositeDisposable)
    }
}
