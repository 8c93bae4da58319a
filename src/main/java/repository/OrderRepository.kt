package repository

import com.tortevio.android.order.model.OrderInStoreFilter
import com.tortevio.android.order.model.instore.Receipts
import com.tortevio.android.order.repository.StoreOrderParam
import io.reactivex.rxjava3.core.Single

/**
 * The in-store receipts of a customer and the picture of one receipt.
 */
interface OrderRepository {
    fun getInStoreReceipts(
        orderInStoreFilter: OrderInStoreFilter?,
        storeOrderParam: StoreOrderParam, pageCount: Int, pageNumber: Int
    ): Single<Receipts>

    fun getBarcodeImage(storeOrderParam: StoreOrderParam, barcode: String): Single<ByteArray>
}
