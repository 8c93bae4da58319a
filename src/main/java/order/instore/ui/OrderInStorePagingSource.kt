package order.instore.ui

import android.util.Log
import app.order.repository.OrderRepository
import app.util.logTag
import com.tortevio.android.order.model.OrderInStoreFilter
import com.tortevio.android.order.repository.StoreOrderParam
import com.tortevio.order.instore.list.OrderInStore
import com.tortevio.order.instore.list.ReceiptMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.format.TextStyle
import java.util.Locale
import loadstate.ui.ViewState
import A1.c_2
import z1.T_2
import z1.U_2

internal class OrderInStorePagingSource(
    private val pageSize: Int,
    private val filter: OrderInStoreFilter?,
    private val storeOrderParam: StoreOrderParam,
    private val orderRepository: OrderRepository
) : c_2<Int, OrderInStore>() {

    val stateSubject: BehaviorSubject<ViewState> =
        BehaviorSubject.createDefault(ViewState.initial())

    override fun h(params: T_2.a_2<Int>): Single<T_2.b_2<Int, OrderInStore>> {
        // The first load is detected by the subject still holding its initial state; later loads
        // pass false.
        val isFirst = stateSubject.value == ViewState.initial()
        // A null key means the initial load, which starts at page 1.
        val pageIndex = params.a() ?: 1

        // Only page 1 publishes loading; appended pages load without changing the screen state.
        if (pageIndex == 1) {
            stateSubject.onNext(ViewState.loading(isFirst))
        }

        return orderRepository.getStoreOrders(filter, storeOrderParam, pageIndex, pageSize)
            .map<T_2.b_2<Int, OrderInStore>> {
                val transformedItems = mutableListOf<OrderInStore>()

                // Page 1 of a filtered list starts with a non-focusable header: the French month
                // name, then the year.
                if (pageIndex == 1 && filter != null) {
                    transformedItems.add(
                        OrderInStore.Unit(
                            label =
                                "${filter.month.getDisplayName(TextStyle.FULL, Locale.FRANCE)} ${filter.year.value}",
                            isFocusable = false
                        )
                    )
                }

                // keep only the first receipt of each barcode
                transformedItems.addAll(
                    ReceiptMapper.toItems(it.receipts).distinctBy { item -> item.barcode }
                )

                val loadedReceipts = it.receipts

                // Only an empty receipt list on page 1 shows the empty state; a null list falls
                // through to loaded.
                if (pageIndex == 1 && loadedReceipts != null && loadedReceipts.isEmpty()) {
                    stateSubject.onNext(ViewState.empty())
                    return@map T_2.b_2.b_3(
                        data = emptyList(),
                        prevKey = params.a(),
                        nextKey = null
                    )
                }

                stateSubject.onNext(ViewState.loaded())

                return@map T_2.b_2.b_3(
                    data = transformedItems,
                    prevKey = params.a(),
                    nextKey = if (loadedReceipts?.isEmpty() != true && it.size != it.page) {
                        pageIndex + 1
                    } else {
                        null
                    }
                )
            }
            .onErrorReturn {
                // Errors become an error result for the pager instead of failing the Single.
                stateSubject.onNext(ViewState.error(false, it))
                Log.e(logTag(), "An error occured", it)
                return@onErrorReturn T_2.b_2.a_2(it)
            }
    }

    override fun c(state: U_2<Int, OrderInStore>): Int? =
        state.c()
}
