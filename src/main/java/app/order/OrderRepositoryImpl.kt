/*
 * Implements the order contract by handing each network call straight to BffOrderService, with no
 * caching or mapping. Only invoice download does more: the response body is streamed into a PDF in
 * the app's external "orders" files folder, named after the billing number, and that file is
 * emitted. A write failure becomes null and goes through emptyIfNull instead of raising an error.
 * Errors from the service calls themselves still reach subscribers.
 */
package app.order

import android.content.Context
import android.os.StrictMode
import app.order.api.BffOrderService
import app.util.emptyIfNull
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.File

class OrderRepositoryImpl internal constructor(
    private val appContext: Context,
    private val orderService: BffOrderService
) : OrderRepository {

    /**
     * Returns the written file, or null if opening or copying the streams throws; use closes both
     * streams either way.
     */
    private fun saveInvoice(body: ResponseBody, billingNumber: String): File? {
        // Replaces the process-wide StrictMode VM policy with one that enables no checks, which
        // affects the whole app and not only this call.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Example: billingNumber "123" gives order_123.pdf in that folder, and an existing file
        // with that name is overwritten.
        val pdf = File(appContext.getExternalFilesDir("orders").toString() + File.separator + "order_" + billingNumber + ".pdf")
        return runCatching {
            // Copies in 4 KiB chunks.
            body
                .byteStream()
                .use { input ->
                    pdf
                        .outputStream()
                        .use { output -> input.copyTo(output, 4 * 1024) }
                }
            pdf
        }.getOrNull()
    }

    override fun fetchOrderHistory(url: String): Single<OrderHistoryContainer> {
        return orderService.getOrderHistoryByUrl(url)
    }

    override fun fetchOrderHistoryForPeriod(numberOfMonths: Long?, year: Int?): Single<OrderHistoryContainer> {
        return orderService.getOrders(numberOfMonths, year)
    }

    override fun fetchOrderDetail(orderId: String, subOrderId: String): Single<AppOrderDetail> {
        return orderService.getOrderDetails(orderId, subOrderId)
    }

    override fun cancelOrder(orderId: String, subOrderId: String, frontOffice: String): Completable {
        return orderService.deleteSubOrder(orderId, subOrderId, frontOffice)
    }

    override fun downloadInvoice(orderId: String, billingNumber: String): Maybe<File> {
        // Saving runs only after the service emits a body; an error from getInvoice skips it and
        // goes to the subscriber.
        return orderService.getInvoice(orderId, billingNumber).flatMapMaybe {
            emptyIfNull(saveInvoice(it, billingNumber))
        }
    }
}
