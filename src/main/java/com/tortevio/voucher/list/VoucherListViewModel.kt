/*
 * Builds the voucher list screen's state for one loyalty card and publishes it through a
 * BehaviorSubject that the UI observes. load() checks login, then in one Rx chain fetches the
 * user's cards, finds the card matching the route's card number, fetches its vouchers and, per
 * voucher, its big image. Vouchers left without an image are dropped. The rest are grouped under
 * formatted validity-date headers. An empty result becomes a "no vouchers" message, and a failed
 * chain becomes an error with a retry action that calls load() again.
 */
package com.tortevio.voucher.list

import labels.ActionLabel
import app.analytics2.AnalyticsManager
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthRepository
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.voucher.VoucherResourceIds
import com.tortevio.voucher.VoucherStrings
import com.tortevio.voucher.model.data.VoucherUi
import coupons.CouponsCardsMapper
import coupons.CouponsSizeMapper
import designsystem.AppDrawables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.loyalty.LoyaltyService
import app.route.VoucherSource
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainSingle
import app.util.subscribeOnIoSingle

class VoucherListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loyaltyRepository: LoyaltyService,
    private val authRepository: AuthRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the saved state has no parameter under
     * this key, so every later use can rely on it being non-null.
     */
    private val routeParameter = savedStateHandle.get<VoucherRouteParameter>("PARAMETER")
        ?: throw IllegalArgumentException("VoucherRouteParameter is mandatory")

    private val cardNumber by lazy {
        routeParameter.loyaltyCardNumber
    }

    private val stateSubject: BehaviorSubject<VoucherListState> = BehaviorSubject.create()
    /**
     * hide() lets the UI only observe, not push states. As a BehaviorSubject, the latest state is
     * replayed to each new subscriber.
     */
    val viewState: Observable<VoucherListState> = stateSubject
        .hide()
        .mergeWithAction { load() }

    fun load() {
        // A logged-out user gets its own state, and no network call or loading state is emitted.
        if (!authRepository.isLoggedIn()) {
            stateSubject.onNext(VoucherListState.LoggedOutState)
            return
        }
        stateSubject.onNext(VoucherListState.LoadingState)

        // The card number is matched case-insensitively against the fetched cards, and only the
        // first match's id is used.
        val sub = loyaltyRepository
            .fetchLoyaltyCards()
            .flatMap { loyaltyCards ->
                val cardId = loyaltyCards.find { it.cardNumber.equals(cardNumber, true) }
                    ?.id
                // With no matching card the chain continues with an empty voucher list, which ends
                // as the "no vouchers" message rather than the error branch.
                if (cardId == null)
                    Single.just(listOf())
                else
                    loyaltyRepository
                        .fetchVoucher(cardId)
                        .map { it.vouchers }
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { voucherDetail ->
                val image = voucherDetail.bigImageId
                // Only vouchers with a big image id trigger an image request. The others become
                // rows with a null imageBinding.
                if (image != null)
                    loyaltyRepository
                        .fetchVoucherImage(image.toString())
                        .map { byteArray ->
                            VoucherUi.Data(
                                id = voucherDetail.id,
                                number = voucherDetail.number,
                                validFrom = voucherDetail.validFrom,
                                validTo = voucherDetail.validTo,
                                imageBinding = VoucherUi.Image(byteArray, image)
                            )
                        }
                        .subscribeOnIoSingle()
                        .onErrorReturn { throwable ->
                            Log.e(logTag(), "Unable to fetch voucher image", throwable)
                            // An image failure is logged and turned into a row without an image,
                            // so one bad image does not fail the whole list. That row is then
                            // filtered out below.
                            VoucherUi.Data(
                                id = voucherDetail.id,
                                number = voucherDetail.number,
                                validFrom = voucherDetail.validFrom,
                                validTo = voucherDetail.validTo,
                                imageBinding = null
                            )
                        }
                else Single.just(
                    VoucherUi.Data(
                        id = voucherDetail.id,
                        number = voucherDetail.number,
                        validFrom = voucherDetail.validFrom,
                        validTo = voucherDetail.validTo,
                        imageBinding = null
                    )
                )
            }
            .toList()
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .subscribe({ vouchers ->
                // Vouchers with an image, grouped by expiry date, each group headed by its date
                vouchers
                    .filter { it.imageBinding != null }
                    .groupBy {
                        // Kotlin's groupBy keeps keys in first-seen order. So for vouchers A, B, C
                        // whose validTo values are X, Y, X, the result is the X group A, C, then
                        // the Y group B.
                        it.validTo
                    }
                    .flatMap {
                        // Each group becomes a mutable copy so a header can be put in front of its
                        // vouchers.
                        it.value
                            .toMutableList<VoucherUi>()
                            .apply {
                                // The date is formatted as two-digit day, two-digit month and
                                // four-digit year. A null validTo gives null here, so that group's
                                // vouchers appear with no header.
                                val content = it.key?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                if (content != null)
                                    add(
                                        0,
                                        VoucherUi.Header(
                                            TextResource.Formatted(
                                                VoucherStrings.validityDate,
                                                content
                                            )
                                        )
                                    )
                            }
                    }
                    .run {
                        // This list is empty when no card matched, the card had no vouchers, or
                        // every voucher lacked an image or its image failed.
                        if (isEmpty())
                            stateSubject.onNext(
                                VoucherListState.Error(
                                    DetailedMessageState(
                                        VoucherResourceIds.noVouchersIcon,
                                        TextResource.NoArgs(VoucherStrings.noVouchers)
                                    )
                                )
                            )
                        else {
                            // Impressions are tracked only when at least one row is shown, and
                            // before the state is emitted.
                            trackCouponsImpression(this)
                            stateSubject.onNext(VoucherListState.ShowVouchers(this))
                        }
                    }
            }, { error ->
                stateSubject.onNext(
                    VoucherListState.Error(
                        DetailedMessageState(
                            AppDrawables.errorIcon,
                            TextResource.NoArgs(VoucherStrings.loadingError),
                            firstAction = DialogAction(
                                ActionLabel.retry,
                                { load() }
                            )
                        )
                    )
                )
            })
        // The subscription is added to compositeDisposable. Each retry adds another one.
        sub.addTo(compositeDisposable)
    }

    private fun trackCouponsImpression(vouchers: List<VoucherUi>) {
        // Only lists opened from the store mode send the coupons impression. The mappers receive
        // the full row list, headers included.
        if (routeParameter.openFrom == VoucherSource.MODE_STORE) {
            analyticsManager.trackEventFields(
                "INSTORE",
                "INSTORE_COUPONS",
                "navigation_instore",
                "coupons_impression",
                CouponsCardsMapper.map(vouchers),
                CouponsSizeMapper.map(vouchers).toString()
            )
        }
    }
}
