package com.tortevio.android.wishlist.add.product

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.tortevio.android.wishlist.add.product.data.WishlistItem
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.viewmodel.BaseViewModel
import ui.error.states.RetryButtonState
import ui.error.states.RetryEmptyState
import ui.error.states.RetryErrorState
import ui.error.states.RetryTimeoutState
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlist
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import app.wishlist.repository2.WishlistRepository
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnIoSingle
import app.util.observeOnMain
import app.util.subscribeOnIo

/**
 * ViewModel takes care of adding product(s) to wishlist(s) manipulation
 *
 * @property savedStateHandle [AddProductToWishlistBottomSheetDialogArgs] with `PARAMETER` key - must be given
 * @property wishlistRepository used to provide access to wishlist data
 * @property analyticsManager used to track data for analytics
 */
class AddProductToWishlistBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val wishlistRepository: WishlistRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Contains [AddProductToWishlistBottomSheetDialogArgs] reference
     */
    private val args: AddProductToWishlistBottomSheetDialogArgs = requireNotNull(savedStateHandle.get("PARAMETER")) {
        "Pass `AddProductToWishlistBottomSheetDialogArgs` with `PARAMETER` in arguments"
    }

    /**
     * Id of product
     */
    private val productId: String by lazy { args.productId }

    /**
     * Name of product
     */
    private val productName: String by lazy { args.productName }

    /**
     * Notify action state
     */
    private val actionSubject: PublishSubject<ActionState> = PublishSubject.create()

    /**
     * Exposes action events
     */
    val actionState: Observable<ActionState> = actionSubject.hide()

    /**
     * Notify view state
     */
    private val viewStateSubject: PublishSubject<ViewState> = PublishSubject.create()

    /**
     * Reacts to [viewStateSubject] and provide [load] method to the [ViewState]
     */
    val viewState: Observable<ViewState> = viewStateSubject.hide().mergeWithAction { load() }

    /**
     * Holds wishlists which are selectable
     */
    private var wishlists: List<WishlistItem> = emptyList()

    /**
     * Notifies selected wishlists using [actionSubject] and a correct message
     */
    private fun emitSelectedNames() {
        actionSubject.onNext(
            ActionState.UpdateWishlist(
                productName,
                wishlists.filter { it.isSelected }.map { it.name ?: "" }
            )
        )
    }

    /**
     * Allows to skip the list selection and go directly on the creation list page
     * Notifies [actionSubject] with [ActionState.CreateWishlistAction]
     */
    fun dismiss() = actionSubject.onNext(ActionState.CreateWishlistAction)

    /**
     * Notifies [actionSubject] with [ActionState.DismissAction] and tracks the action for analytics
     */
    fun confirm() {
        analyticsManager.trackEventFromBuilder(TrackingEvent.CancelTrackingEvent(this))
        actionSubject.onNext(ActionState.DismissAction)
    }

    /**
     * Updates item checked state
     */
    fun setItemSelected(wishlistItem: WishlistItem, checked: Boolean) {
        wishlists = wishlists.map {
            if (it.id == wishlistItem.id)
                // apply changes the existing item in place, so the same instance already emitted
                // in SuccessState changes too. Only the item with the matching id is touched.
                it.apply { isSelected = checked }
            else
                it
        }
    }

    /**
     * Show error (notify [ViewState.ErrorState] using [viewStateSubject])
     */
    fun showError() = viewStateSubject.onNext(ViewState.Error(RetryButtonState { dismiss() }))

    /**
     * Allows to add product to every selected wishlists
     */
    fun addProductToWishlists() {
        analyticsManager.trackEventFromBuilder(TrackingEvent.ValidateTrackingEvent(productId, this))
        // With no selection, no request is sent and no state or action is emitted.
        wishlists.filter { it.isSelected }.let { selectedWishlist ->
            if (selectedWishlist.isNotEmpty()) {
                // Items with a null id are dropped by mapNotNull. One call covers every selected
                // list.
                wishlistRepository.addProductToWishlists(
                    selectedWishlist.mapNotNull { it.id },
                    productId
                )
                    .subscribeOnIo()
                    .observeOnMain()
                    .subscribe(
                        {
                            // Names are emitted only after success; a null name becomes an empty
                            // string.
                            emitSelectedNames()
                        },
                        { e ->
                            Log.e(logTag(), "En error occured", e)
                            // Retrying re-runs the whole method on the current selection, so the
                            // validate event is tracked again.
                            viewStateSubject.onNext(ViewState.Error(RetryTimeoutState { addProductToWishlists() }))
                        }
                    ).addTo(compositeDisposable)
            }
        }

    }

    /**
     * Shows loading state then retrieve the list of wishlists containing the chosen product
     * and notify success or failure using [viewStateSubject]
     */
    fun load() {
        viewStateSubject.onNext(ViewState.Loading)

        // The result fully replaces wishlists, so any choices made through setItemSelected are
        // lost on reload.
        wishlistRepository.getWishlists(productId)
            .observeOnIoSingle()
            .subscribe(
                { wishList: List<AppWishlist> ->
                    wishlists = wishList.map { wishlist ->
                        WishlistItem(wishlist.id, wishlist.name, wishlist.numberOfProducts).also {
                            // A null alreadyInWishlist counts as not containing the product.
                            it.isSelected = wishlist.alreadyInWishlist ?: false
                        }
                    }
                    // Preselect the first wishlist when none is selected yet
                    if (wishlists.none { it.isSelected }) {
                        // Runs before the emptiness check. For example, with three lists and none
                        // already holding the product, the first one gets selected. On an empty
                        // list firstOrNull is null, so nothing happens.
                        wishlists.firstOrNull()?.isSelected = true
                    }
                    // When no wishlist exists, the error state's retry action calls dismiss(),
                    // which emits CreateWishlistAction.
                    if (wishlists.isEmpty()) {
                        viewStateSubject.onNext(ViewState.Error(RetryErrorState { dismiss() }))
                    } else {
                        viewStateSubject.onNext(ViewState.Success(wishlists))
                    }
                },
                { e ->
                    Log.e(logTag(), "En error occured", e)
                    // Retrying calls load() again, which first re-emits LoadingState.
                    viewStateSubject.onNext(ViewState.Error(RetryEmptyState { load() }))
                }
            )
            .addTo(compositeDisposable)
    }

}
