/*
 * Contract for fetching order history and order details, cancelling a sub-order and downloading an
 * invoice file, each exposed as an Rx stream.
 */
package app.order

import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.File

interface OrderRepository {
    fun fetchOrderHistory(url: String): Single<OrderHistoryContainer>
    fun fetchOrderHistoryForPeriod(
        numberOfMonths: Long?, year: Int?
    ): Single<OrderHistoryContainer>
    fun fetchOrderDetail(orderId: String, subOrderId: String): Single<AppOrderDetail>
    /**
     * frontOffice defaults to "AROM" when callers leave it out, and implementations receive that
     * default through this declaration.
     */
    fun cancelOrder(orderId: String, subOrderId: String, frontOffice: String = "AROM"): Completable
    /**
     * Returned as a Maybe, so a call can complete without a file instead of failing.
     */
    fun downloadInvoice(orderId: String, billingNumber: String): Maybe<File>
}
