/*
 * Fetches in-store receipts and receipt barcode images through ReceiptsApi, first resolving which
 * loyalty card ids to query from LoyaltyService. For receipts, the kind of StoreOrderParam picks a
 * mapper that turns the fetched cards into a one-element id list. Each id is requested as one
 * page, and ReceiptsMerger folds the collected pages into one Receipts. An optional filter limits
 * the request to one calendar month. Card lookups that find no id fail the Single with "invalid
 * card number".
 */
package com.tortevio.android.order.repository

import android.content.Context
import app.api.OrderApi
import app.api.ReceiptsApi
import app.loyalty.LoyaltyService
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.order.model.OrderInStoreFilter
import com.tortevio.android.order.model.instore.Receipt
import com.tortevio.android.order.model.instore.Receipts
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.format.DateTimeFormatter
import repository.OrderRepository

class OrderRepositoryImpl(
    private val appContext: Context,
    private val orderOnlineservice: OrderApi,
    private val orderInStoreService: ReceiptsApi,
    private val loyaltyCardRepository: LoyaltyService
) : OrderRepository {

    override fun getInStoreReceipts(
        orderInStoreFilter: OrderInStoreFilter?,
        storeOrderParam: StoreOrderParam, pageCount: Int, pageNumber: Int
    ): Single<Receipts> {

        // Null whenever the filter or its year is null, which leaves both date bounds null.
        val yearMonth = orderInStoreFilter?.year?.atMonth(orderInStoreFilter.month)

        val startDate = yearMonth?.atDay(1)

        // For a 30-day month the range runs from day 1 to day 30 inclusive.
        val endDate = yearMonth?.atEndOfMonth()

        // The when is used as an expression with no else, so it must cover every StoreOrderParam
        // subtype; both branches yield a single-element id list or an error.
        val loyaltyIdsObservable = when (storeOrderParam){
            is StoreOrderParam.RcwOrderParam ->  loyaltyCardRepository.fetchLoyaltyCards().map(FirstCardIdMapper)
            is StoreOrderParam.LoyaltyCardOrderParam -> {
                loyaltyCardRepository.fetchLoyaltyCards().map(
                    CardNumberIdMapper(
                        storeOrderParam
                    )
                )
            }
        }

        // flatMapSingle may finish requests in any order; the merger re-sorts by date, so order
        // only matters for ties. An error from any request fails the whole Single.
        return  loyaltyIdsObservable
            .flattenAsObservable(CardIdSelector) // emit each card id on its own
            .flatMapSingle {
                // Dates go out as year-month-day strings, or as null when no month filter applies.
                orderInStoreService.getReceipts(
                    it,
                    pageCount,
                    pageNumber,
                    startDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                    endDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                )
            } // get receipts for cards
            .toList() // collect them into a list
            .map(ReceiptsMerger) // merge them into one Receipts object
    }

    override fun getBarcodeImage(storeOrderParam: StoreOrderParam, barcode: String): Single<ByteArray> {

        // The RcwOrderParam branch evaluates id!! eagerly, so a null id throws when this method is
        // called, not through the returned Single.
        val cardId = when( val type = storeOrderParam){
            is StoreOrderParam.RcwOrderParam -> Single.just(type.id!!)
            is StoreOrderParam.LoyaltyCardOrderParam -> loyaltyCardRepository.fetchLoyaltyCards().map(
                    StoreCardIdMapper(type)
            )
        }

        // Chains the image request after the card id resolves, then reads the response body into
        // bytes.
        return cardId.flatMap {
            orderInStoreService.getReceiptImage(it, barcode)
        }.map(ResponseBytesMapper)
    }

    /**
     * Identity mapping so flattenAsObservable can emit the id list element by element.
     */
    private object CardIdSelector : Function<List<String>, Iterable<String>> {
        override fun apply(t: List<String>): Iterable<String> {
            return t
        }
    }

    /**
     * bytes() reads the whole body into memory.
     */
    private object ResponseBytesMapper : Function<ResponseBody, ByteArray> {
        override fun apply(t: ResponseBody): ByteArray {
            return t.bytes()
        }
    }

    // resolves the id of the card whose number matches the requested one
    private class StoreCardIdMapper(private val storeOrderParam: StoreOrderParam.LoyaltyCardOrderParam): Function<List<LoyaltyCard>, String> {
        /**
         * With duplicate card numbers the first match wins; no match or a null id throws.
         */
        override fun apply(t: List<LoyaltyCard>): String {
            return t.find {
                it.cardNumber == storeOrderParam.cardNumber
            }?.id ?: throw Exception("invalid card number")
        }
    }

    /**
     * The cast only holds because this mapper is built only in the LoyaltyCardOrderParam branch.
     */
    private class CardNumberIdMapper(private val storeOrderParam: StoreOrderParam): Function<List<LoyaltyCard>, List<String>> {
        override fun apply(t: List<LoyaltyCard>): List<String> {
            val id = t.find {
                it.cardNumber == (storeOrderParam as StoreOrderParam.LoyaltyCardOrderParam).cardNumber
            }?.id
            if (id == null){
                throw Exception("invalid card number")
            }else{
                return listOf(id)
            }
        }
    }

    /**
     * An empty card list or a first card with a null id fails the request.
     */
    private object FirstCardIdMapper : Function<List<LoyaltyCard>, List<String>> {
        override fun apply(t: List<LoyaltyCard>): List<String> {
            val id = t.firstOrNull()?.id
            if (id == null){
                throw Exception("invalid card number")
            }else{
                return listOf(id)
            }
        }
    }

    /**
     * Size and page each keep the largest value seen, with null treated as 0, so pages of size 10
     * and 25 merge to size 25. Empty input yields Receipts(0, 0, empty list).
     */
    private object ReceiptsMerger : Function<List<Receipts>, Receipts> {
        override fun apply(t: List<Receipts>): Receipts {
            var output = Receipts(0,0, emptyList())

            // for each receipt, combine the receipt objects into one
            t.forEach {
                // check if the next receipt object size is greater than current.
                val sizeLargest = it.takeIf { it.size ?: 0 > output.size ?: 0 }

                // keep the larger of the two sizes
                val combinedSize = sizeLargest?.size ?: output.size

                // check if the next receipt object page is greater than current.
                val pageLargest = it.takeIf { it.page ?: 0 > output.page ?: 0 }

                // keep the larger of the two pages
                val combinedPage = pageLargest?.page ?: output.page

                // combine the objects for the final combined list, newest first
                val receiptList = ((output.receipts?: emptyList()) + (it.receipts ?: emptyList())).sortedWith(ReceiptDateComparator())
                // The full list is re-sorted after every page is added.
                output = Receipts(combinedSize, combinedPage, receiptList)
            }

            return output
        }

        /**
         * Sorts by date descending; compareValues ranks null below any value, so undated receipts
         * end up last.
         */
        private class ReceiptDateComparator : Comparator<Receipt> {
            override fun compare(o1: Receipt, o2: Receipt): Int {
                return compareValues(o2.date, o1.date)
            }
        }

    }
}
