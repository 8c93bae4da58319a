/*
 * Backs a session bottom sheet: it reads its arguments from SavedStateHandle, publishes content to
 * the view and turns button clicks into actions for the host. Content state flows through a
 * BehaviorSubject, so a late view subscriber still gets the latest state, while one-off actions go
 * through a PublishSubject. load is attached to viewState via mergeWithAction. It first emits
 * Content, then for a product login fetches product images and emits RefreshProductImages. Each
 * click handler tracks an analytics event for the known dialog types before emitting its action.
 */
package com.tortevio.session.dialog

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.product.ProductRepository
import app.util.mergeWithAction
import app.util.observeOnIoSingle
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.product_repository.model.BFFProduct
import com.tortevio.session.dialog.route.SessionBottomSheetDialogArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

@HiltViewModel
class SessionDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val detailRepository: ProductRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Resolved lazily on first use, so a missing PARAMETER entry throws IllegalArgumentException
     * at that point, not at construction.
     */
    private val args: SessionBottomSheetDialogArgs by lazy {
        savedStateHandle.get<SessionBottomSheetDialogArgs>("PARAMETER")
            ?: throw IllegalArgumentException("SessionBottomSheetDialogArgs is mandatory")
    }

    // view state event send to content view
    private val viewStateSubject = BehaviorSubject.create<SessionDialogViewState>()
    val viewState: Observable<SessionDialogViewState> = viewStateSubject.hide()
        .mergeWithAction { load() }

    // action user triggered event send to parent (activity host)
    private val actionStateSubject = PublishSubject.create<SessionDialogAction>()
    /**
     * PublishSubject keeps no history, so actions emitted while nobody subscribes are lost.
     */
    val actionState: Observable<SessionDialogAction> = actionStateSubject.hide()

    /**
     * Called on each button (Positive) we clicked
     */
    fun onDialogUi(dialogUi: SessionDialogUi) {
        // Login and default dialogs confirm. Any other type opens its deeplink, and a null
        // deeplink is passed on as an empty string.
        val action = when (dialogUi) {
            is SessionDialogUi.ProductLoginUi -> {
                analyticsManager.trackEventFromBuilder(PushLoginEvent.LoginPushEvent("3_addedproduct"))
                SessionDialogAction.ConfirmAction
            }
            is SessionDialogUi.DefaultSessionDialogUi -> {
                analyticsManager.trackEventFromBuilder(PushLoginEvent.LoginPushEvent("logout"))

                SessionDialogAction.ConfirmAction
            }
            else -> SessionDialogAction.OpenDeeplink(dialogUi.deeplink ?: "")
        }
        actionStateSubject.onNext(action)
    }

    /**
     * Called on each button (Negative / Neutral) we clicked
     */
    fun onDialogAction(dialogUi: SessionDialogUi) {
        // Only the two known types are tracked, but every negative or neutral click ends in
        // DismissAction below.
        when (dialogUi) {
            is SessionDialogUi.ProductLoginUi -> analyticsManager.trackEventFromBuilder(PushLoginEvent.ClosePushEvent("3_addedproduct"))

            is SessionDialogUi.DefaultSessionDialogUi -> analyticsManager.trackEventFromBuilder(PushLoginEvent.ClosePushEvent("logout"))

            else -> {
                // no-op
            }
        }

        actionStateSubject.onNext(SessionDialogAction.DismissAction)
    }

    /**
     * Load Text and Image to display using the viewState
     */
    private fun load() {
        // Get Ui Text from parent arguments
        val sessionDialogUi = when (val props = args) {
            is SessionBottomSheetDialogArgs.NoArgs -> SessionDialogUi.DefaultSessionDialogUi
            is SessionBottomSheetDialogArgs.ProductLogin -> {
                // Uses the full id count, while images come from at most three products.
                SessionDialogUi.ProductLoginUi(props.productIds.size)
            }
        }
        // Update content Display
        viewStateSubject.onNext(SessionDialogViewState.Content(sessionDialogUi))

        // Load product Data to update IMAGES of fragment
        when (val props = args) {
            is SessionBottomSheetDialogArgs.NoArgs -> {
                // no-op, default fallback is already send
            }
            is SessionBottomSheetDialogArgs.ProductLogin -> {
                // Limits the fetch to the first three ids. For example, five ids give a count of
                // five but at most three images.
                detailRepository.fetchProductsByIds(props.productIds.take(3))
                    .observeOnIoSingle()
                    .subscribe({ products: List<BFFProduct> ->
                        // Map Images that needs to be updated
                        val images = products.mapNotNull { item ->
                            item.images?.firstOrNull()
                        }
                        // Products without images are skipped, so the list can hold fewer images
                        // than products fetched. On error no refresh is sent and the Content state
                        // stays.
                        viewStateSubject.onNext(SessionDialogViewState.RefreshProductImages(images))
                    }, {
                        // image loading errors are ignored
                    })
                    .addTo(compositeDisposable)
            }
        }
    }
}
