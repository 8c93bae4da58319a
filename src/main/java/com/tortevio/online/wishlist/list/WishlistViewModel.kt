/*
 * Drives the wishlist screen by turning login state and repository results into screen states and
 * one-off actions. Two PublishSubjects carry them: viewState for what to draw and actionState for
 * navigation, each exposed read-only. Loading starts from the user-state subscription in init,
 * from the viewState merge block and after a successful delete. Each subscription is added to
 * compositeDisposable. Error states hold retry lambdas that call back into this class.
 */
package com.tortevio.online.wishlist.list

import javax.inject.Inject

import app.analytics2.AnalyticsManager
import android.util.Log
import app.auth2.AuthRepository
import com.tortevio.authentication.model.UserState
import com.tortevio.core.LoaderType
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.environment.model.Environment
import com.tortevio.online.wishlist.list.adapter.WishlistUi
import com.tortevio.online.wishlist.list.adapter.toWishlistItem
import error.state.EmptyStateUi
import error.state.FullScreenErrorUi
import error.state.MaintenanceErrorUi
import error.state.NetworkErrorUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.NavigationAction
import app.wishlist.repository2.WishlistRepository
import app.analytics3.AnalyticsEvent
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainCompletable
import app.util.observeOnMainSingle
import app.util.subscribeOnIoCompletable
import app.util.subscribeOnIoSingle

class WishlistViewModel @Inject constructor(
    private val environment: Environment,
    private val wishlistRepository: WishlistRepository,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    // Analytics
    override val pageType = "CUSTOMER"
    override val pageSubType = "SHOPPING_LISTS"

    // Actions
    private val actionStateSubject = PublishSubject.create<WishlistAction>()
    /**
     * hide() keeps subscribers from pushing actions into the subject; a PublishSubject replays
     * nothing, so an action emitted with no subscriber is dropped.
     */
    val actionState: Observable<WishlistAction> = actionStateSubject.hide()

    // View state
    private val viewStateSubject = PublishSubject.create<WishlistViewState>()
    /**
     * Screen states are exposed read-only in the same way; the block given to mergeWithAction
     * calls load(), tying a fetch to this stream as well as to the user-state subscription.
     */
    val viewState: Observable<WishlistViewState> = viewStateSubject.hide().mergeWithAction {
        load()
    }

    init {
        // Each user-state emission picks the screen: a Connected user triggers load(), and any
        // other state shows the maintenance-style error without fetching.
        authRepository.observeUserState()
            .subscribe { user ->
                if (user is UserState.Connected) {
                    load()
                } else { // The user is a guest / anonymous user
                    // This retry does not reload; it logs the anonymous-account event and hands a
                    // Retry action to the view, matching the guest branch of load().
                    viewStateSubject.onNext(WishlistViewState.Error(
                        MaintenanceErrorUi(
                            retryAction = {
                                analyticsManager.trackEventFromBuilder(AnalyticsEvent.AnonymousAccountEvent)
                                actionStateSubject.onNext(WishlistAction.Retry)
                            }
                        )
                    ))
                }
            }
            .addTo(compositeDisposable)
    }

    fun onAddWishlistClick() {
        // Records the add screen, then asks the view to open the add-list flow; the empty-list
        // error also reaches this through its retry.
        AnalyticsManager.ScreenTracker.trackScreen("CUSTOMER/SHOPPING_LIST/ADD")
        actionStateSubject.onNext(WishlistAction.AddWishlist)
    }

    fun deleteWishlist(id: String) {
        analyticsManager.trackEventFromBuilder(AnalyticsEvent.MyListsSuppressListEvent)
        // Success reloads the whole list instead of removing the row locally; failure shows a
        // network error whose retry repeats the delete with the same id.
        wishlistRepository.deleteWishlist(id)
            .subscribeOnIoCompletable()
            .observeOnMainCompletable()
            .subscribe(
                { load() },
                {
                    Log.e(logTag(), "En error occured", it)
                    viewStateSubject.onNext(WishlistViewState.Error(
                        NetworkErrorUi(
                            retryAction = { deleteWishlist(id) }
                        )
                    ))
                }
            )
            .addTo(compositeDisposable)
    }

    fun onCheckoutClick() {
        // Logged-in users go straight to the in-app checkout page with the tab bar shown; others
        // get a Login action instead.
        if (authRepository.isLoggedIn()) {
            actionStateSubject.onNext(
                WishlistAction.OpenWebview(
                    url = environment.urls.baseCheckout,
                    isExternal = false,
                    showTabBar = true,
                    closingStrategy = NavigationAction.CLOSE
                )
            )
        } else {
            actionStateSubject.onNext(WishlistAction.Login)
        }
    }

    /**
     * Emits the same checkout page as onCheckoutClick, but with no login check.
     */
    fun openCheckoutWebview() {
        actionStateSubject.onNext(
            WishlistAction.OpenWebview(
                url = environment.urls.baseCheckout,
                isExternal = false,
                showTabBar = true,
                closingStrategy = NavigationAction.CLOSE
            )
        )
    }

    fun load() {
        // With no current user, this shows the same error and retry as the guest branch in init
        // and returns before any repository call.
        if (authRepository.getCurrentUser() == null) {
            viewStateSubject.onNext(WishlistViewState.Error(
                MaintenanceErrorUi(
                    retryAction = {
                        analyticsManager.trackEventFromBuilder(AnalyticsEvent.AnonymousAccountEvent)
                        actionStateSubject.onNext(WishlistAction.Retry)
                    }
                )
            ))
            return
        }

        // A Loading state with the Hidden loader type is pushed before the fetch starts.
        viewStateSubject.onNext(WishlistViewState.Loading(LoaderType.Hidden)) // Do we want to show the loader?
        wishlistRepository.getWishlists()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe(
                { wishlists ->
                    val wishlistItems = wishlists.map { it.toWishlistItem() }
                        .takeUnless { it.isEmpty() }

                    // takeUnless turns an empty result into null. For example, three lists give an
                    // impression event with 3 and a Success of four rows: the Title header
                    // followed by the three items.
                    if (wishlistItems != null) {
                        analyticsManager.trackEventFromBuilder(AnalyticsEvent.MyListsImpressionEvent(wishlistItems.size))
                        viewStateSubject.onNext(
                            WishlistViewState.Success(
                                listOf<WishlistUi>(
                                    WishlistUi.Title
                                ) + wishlistItems
                            )
                        )
                    } else {
                        // With no lists at all, the retry opens the add-list flow instead of
                        // reloading.
                        viewStateSubject.onNext(
                            WishlistViewState.Error(
                                FullScreenErrorUi(retryAction = { onAddWishlistClick() })
                            )
                        )
                    }
                },
                {
                    Log.e(logTag(), "En error occured", it)
                    // A failed fetch is shown with EmptyStateUi, whose retry calls load() again.
                    viewStateSubject.onNext(WishlistViewState.Error(
                        EmptyStateUi(
                            retryAction = { load() }
                        )
                    ))
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs the base tracking first, then sends the page type and subtype and the screen name.
     */
    override fun onTrackPage() {
        super.onTrackPage()
        analyticsManager.trackPageWithParams(pageType, pageSubType)
        AnalyticsManager.ScreenTracker.trackScreen("CUSTOMER/SHOPPING_LISTS")
    }
}
