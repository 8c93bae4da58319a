/*
 * Loads in-store receipts page by page for Paging, using 1-based page numbers as keys. Besides the
 * list items, it pushes screen status through stateSubject: loading for page 1, then empty, loaded
 * or error. On the first page with a filter, a month-and-year label row is put ahead of the
 * receipts.
 */
package order.instore.ui

import android.util.Log
import repository.OrderRepository
import app.util.logTag
import com.tortevio.android.order.model.OrderInStoreFilter
import com.tortevio.android.order.repository.StoreOrderParam
import com.tortevio.order.instore.list.ListItem
import com.tortevio.order.instore.list.toItems
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.format.TextStyle
import java.util.Locale
import loadstate.ui.State as ViewState
import androidx.paging.rxjava3.RxPagingSource
import androidx.paging.PagingSource
import androidx.paging.PagingState

internal class OrderInStorePagingSource(
    private val pageSize: Int,
    private val filter: OrderInStoreFilter?,
    private val storeOrderParam: StoreOrderParam,
    private val orderRepository: OrderRepository
) : RxPagingSource<Int, ListItem>() {

    /**
     * Starts at initial; UI state observers read it alongside the paged data.
     */
    val stateSubject: BehaviorSubject<ViewState> =
        BehaviorSubject.createDefault(ViewState.initial())

    override fun loadSingle(params: PagingSource.LoadParams<Int>): Single<PagingSource.LoadResult<Int, ListItem>> {
        // True only until the first state is pushed, so the first load and later refreshes
        // announce loading differently.
        val isFirst = stateSubject.value == ViewState.initial()
        val pageIndex = params.key ?: 1

        // Only page 1 (the initial load or a refresh) shows loading; appended pages load silently.
        if (pageIndex == 1) {
            stateSubject.onNext(ViewState.loading(isFirst))
        }

        return orderRepository.getInStoreReceipts(filter, storeOrderParam, pageIndex, pageSize)
            .map<PagingSource.LoadResult<Int, ListItem>> {
                val transformedItems = mutableListOf<ListItem>()

                if (pageIndex == 1 && filter != null) {
                    // The month name is always French in full form, followed by the filter's year
                    // value.
                    transformedItems.add(
                        ListItem.LabelItem(
                            label =
                                "${filter.month.getDisplayName(TextStyle.FULL, Locale.FRANCE)} ${filter.year.value}",
                            hasBackground = false
                        )
                    )
                }

                // keep only the first receipt of each barcode
                transformedItems.addAll(
                    it.receipts.toItems().distinctBy { item -> item.barcode }
                )

                val loadedReceipts = it.receipts

                // A non-null empty first page reports empty and returns no keys, dropping the
                // label row too.
                if (pageIndex == 1 && loadedReceipts != null && loadedReceipts.isEmpty()) {
                    stateSubject.onNext(ViewState.empty())
                    return@map PagingSource.LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                }

                // Every page that is not empty reports loaded, including appended pages.
                stateSubject.onNext(ViewState.loaded())

                return@map PagingSource.LoadResult.Page(
                    data = transformedItems,
                    prevKey = if (pageIndex == 1) null else pageIndex - 1,
                    nextKey = if (loadedReceipts?.isEmpty() != true && it.size != it.page) {
                        pageIndex + 1
                    } else {
                        null
                    }
                )
            }
            .onErrorReturn {
                stateSubject.onNext(ViewState.error(false, it))
                Log.e(logTag(), "An error occured", it)
                return@onErrorReturn PagingSource.LoadResult.Error(it)
            }
    }

    /**
     * The refresh key is the page nearest the anchor position: prevKey + 1, or nextKey − 1 when
     * prevKey is null. A page with prevKey 2 gives 3, and the first page (nextKey 2) gives 1. It
     * is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
}
