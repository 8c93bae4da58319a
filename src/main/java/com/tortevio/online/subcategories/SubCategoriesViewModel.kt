/*
 * Drives the subcategories screen for the category id taken from the navigation arguments. The
 * block given to mergeWithAction on viewState calls load. load emits Loading, fetches the
 * subcategory on the IO scheduler and keeps the raw result in subCategory for analytics. It then
 * maps that result to UI items and emits Success, or emits Error with a retry that runs load
 * again. User taps become analytics events and one-shot navigation actions on actionState;
 * tracking calls made before a successful load pass a null subCategory.
 */
package com.tortevio.online.subcategories

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.auth2.AuthRepository
import app.deeplink.mapping.toHpDeeplinkResult
import app.home.category.ListItem
import app.home.mapping.toSubCategoryUi
import app.crm.repository.HomeRepository
import designsystem.AppStrings
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.LoaderType
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.environment.model.Environment
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi
import labels.ActionLabel
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.NavigationAction
import teldelio.SubCategoriesFragmentArgs
import designsystem.AppDrawables
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubCategoriesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val environment: Environment,
    private val homeRepository: HomeRepository,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Reads the destination arguments from the saved state, so they survive recreation of the
     * process.
     */
    private val navArgs = SubCategoriesFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val categoryId = navArgs.categoryId

    // Actions
    private val actionSubject = PublishSubject.create<SubCategoryAction>()
    /**
     * Because this is a PublishSubject, actions emitted while nothing is subscribed are lost.
     */
    val actionState: Observable<SubCategoryAction> = actionSubject.hide()

    // States
    private val viewStateSubject = BehaviorSubject.create<SubCategoryState>()
    /**
     * The BehaviorSubject replays the latest state to each new subscriber. load pushes its states
     * into viewStateSubject.
     */
    val viewState: Observable<SubCategoryState> = viewStateSubject
        .hide()
        .mergeWithAction {
            load()
        }

    /**
     * Raw response of the last successful load. It is null until then and is passed unchanged to
     * the tracking events.
     */
    private var subCategory: AppHpSubCategoryV3? = null
    override val pageType = "PRODUCT_LIST"
    override val pageSubType = "CATEGORY"
    /**
     * Falls back to UNIVERSE when the navigation argument is missing. The value is used both for
     * page tracking and for navigation events.
     */
    override val displayType = navArgs.displayType ?: "UNIVERSE"

    /**
     * The tap is tracked even when the banner has no deeplink; navigation happens only when a
     * deeplink is present.
     */
    fun onBannerClick(item: BottomBannerUi.ApplicationNavigationBannerComponent) {
        analyticsManager.trackEvent(
            CategoryTrackingEvent.BannerTap(item)
                .build()
        )

        item.deeplink?.let {
            actionSubject.onNext(
                SubCategoryAction.OpenDeepLink(
                    DeepLinkAction.ResultAction(
                        it
                    )
                )
            )
        }
    }

    /**
     * Logged-in users go straight to the checkout web view; other users are asked to sign in
     * first.
     */
    fun onCheckoutClicked() {
        if (authRepository.isLoggedIn())
            actionSubject.onNext(
                SubCategoryAction.OpenWebview(
                    environment.urls.baseCheckout, false, true, NavigationAction.CLOSE
                )
            )
        else
            actionSubject.onNext(SubCategoryAction.AskSignInForCart)
    }

    /**
     * Opens checkout every time it is called, without the login check done in onCheckoutClicked.
     */
    fun openCheckout() {
        actionSubject.onNext(
            SubCategoryAction.OpenWebview(
                environment.urls.baseCheckout, false, true, NavigationAction.CLOSE
            )
        )
    }

    /**
     * Chooses the context. The id B2CD_MAIN_FOOD_SALES takes the parent's context, ItemUi and
     * SeeAllSubCategorySelector use their own, and anything else gets null.
     */
    fun onSubCategoryClick(parent: CategoryUi.ItemUi, child: CategoryUi) {
        val context = if (child.id == "B2CD_MAIN_FOOD_SALES") {
            parent.context
        } else if (child is CategoryUi.ItemUi) {
            child.context
        } else if (child is CategoryUi.SeeAllSubCategorySelector) {
            child.context
        } else {
            null
        }

        // SeeAll opens a product list directly, using the child's id with the parent's name and
        // catalog type. The context chosen above is used only in this branch.
        if (child is CategoryUi.SeeAll) {
            analyticsManager.trackEvent(
                CategoryTrackingEvent.Level2Navigation(
                    subCategory, parent, displayType = displayType
                ).build()
            )
            actionSubject.onNext(
                SubCategoryAction.OpenPLP(
                    child.id, context, parent.name, parent.catalogType
                )
            )
        } else if (child is CategoryUi.ItemUi) {
            analyticsManager.trackEvent(
                CategoryTrackingEvent.CategoryNavigation(
                    subCategory, parent, child, displayType
                ).build()
            )
            // If the item has no deeplink, the tap is tracked but nothing opens.
            child.deeplink?.let {
                actionSubject.onNext(
                    SubCategoryAction.OpenDeepLink(
                        DeepLinkAction.ResultAction(
                            it.toHpDeeplinkResult()
                        )
                    )
                )
            }
        } else if (child is CategoryUi.SeeAllSubCategorySelector) {
            // Taps on a selector open its deeplink without sending any analytics event.
            child.deeplink?.let {
                actionSubject.onNext(
                    SubCategoryAction.OpenDeepLink(
                        DeepLinkAction.ResultAction(
                            it.toHpDeeplinkResult()
                        )
                    )
                )
            }
        }
    }

    /**
     * Only tracks the tap; this method emits no navigation action.
     */
    fun onSeeAllClick(parent: CategoryUi.ItemUi) {
        analyticsManager.trackEvent(
            CategoryTrackingEvent.Level2NavigationAlt(
                subCategory, parent, displayType
            ).build()
        )
    }

    /**
     * Also runs on each retry. Every call emits Loading first, so the screen resets before the new
     * request starts.
     */
    private fun load() {
        viewStateSubject.onNext(SubCategoryState.Loading(LoaderType.LottieLoader()))
        homeRepository.getSubCategory(categoryId)
            .doOnSuccess {
                subCategory = it
            }
            .map { category ->
                category.toSubCategoryUi(environment.urls)
            }
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({
                // Banner impressions are tracked on every successful load, retries included.
                analyticsManager.trackEvent(CategoryTrackingEvent.BannerImpression(it.items.filterIsInstance<ListItem.BannerItem>())
                    .build())
                viewStateSubject.onNext(SubCategoryState.Success(it))
            }, {
                // Any failure ends here, whether it comes from the request or from the mapping.
                Log.e(this.logTag, "An error occured", it)
                // The retry action calls load again, which emits Loading once more.
                viewStateSubject.onNext(
                    SubCategoryState.Error(
                        DetailedMessageState(
                            icon = AppDrawables.ic_error,
                            message = TextResource.NoArgs(AppStrings.AN_ERROR_OCCURED_PLEASE_TRY_AGAIN),
                            firstAction = DialogAction(
                                actionId = ActionLabel.retry,
                                onClick = { load() })
                        ))
                )
            })
            .addTo(compositeDisposable)
    }

    /**
     * Adds the display type to the page event after the base class has done its own tracking.
     */
    override fun onTrackPage() {
        super.onTrackPage()

        analyticsManager.trackPageWithParams(pageType, pageSubType) {
            setDisplayType(displayType)
        }
    }
}
