/*
 * Keeps the latest cart total in a subject that starts at 0.0 and updates from the cart
 * repository's state stream until the view model's disposables are cleared.
 */
package com.tortevio.order.online

import javax.inject.Inject

import app.cart.CartRepository
import app.cart.CartState
import com.tortevio.core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.util.observeOnMainObservable

class OrderOnlineActivityViewModel @Inject constructor(cartRepository: CartRepository) : BaseViewModel() {
    private val cartTotalSubject = BehaviorSubject.createDefault(0.0)
    private val totalSubject: BehaviorSubject<Double> by lazy { cartTotalSubject }

    init {
        cartRepository
            .getStateStream()
            .observeOnMainObservable()
            .subscribe {
                (it as? CartState.Valid)?.cart?.apply {
                    cartTotalSubject.onNext(getPrice())
                } ?: cartTotalSubject.onNext(0.0)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Exposed as Observable so callers cannot push values.
     */
    fun observeTotal(): Observable<Double> = totalSubject
}
