/*
 * Loads the order history one page at a time for the Paging library, using page numbers from 0 as
 * keys. Each load calls requestProducer for its page on the IO scheduler and turns the response
 * into order view states through OrderHistoryMapper. Any failure becomes a logged LoadResult.Error
 * instead of an error signal.
 */
package app.orders

import android.content.Context
import android.util.Log
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.analytics2.AnalyticsManager
import app.order.mapping.toOrderUi
import app.order.mapping.toSubOrderUi
import app.order.ui.OrderViewState
import app.order.ui.OrderViewState.OrderSummaryViewState
import app.order.ui.OrderViewState.SubOrderViewState
import app.util.logTag
import app.util.subscribeOnIoSingle
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.lang.ref.WeakReference
import java.util.NoSuchElementException

/**
 * The primary key being the page index.
 */
@Suppress("UNUSED")
class OrderHistoryPagingSource(
  private val contextRef: WeakReference<Context>,
  private val requestProducer: (page: Int) -> Single<OrderHistoryContainer>,
  private val analyticsManager: AnalyticsManager,
) : RxPagingSource<Int, OrderViewState>() {

  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, OrderViewState>> {
    // The initial load has no key, so it starts at page 0.
    val page = params.key ?: FIRST_PAGE
    return requestProducer(page).subscribeOnIoSingle()
      .map(OrderHistoryMapper(page, this))
      .onErrorReturn { toErrorResult(it) }
  }

  /**
   * No refresh key is given, so a refresh loads with a null key, and loadSingle starts again from
   * page 0.
   */
  override fun getRefreshKey(state: PagingState<Int, OrderViewState>) = null

  private fun toErrorResult(throwable: Throwable): LoadResult.Error<Int, OrderViewState> {
    Log.e(this.logTag(), "An error occured", throwable)
    return LoadResult.Error(throwable)
  }

  companion object {
    private const val FIRST_PAGE = 0
  }

  /**
   * Holds the page being loaded and the paging source, whose context reference is handed to
   * summary view states.
   */
  private class OrderHistoryMapper(private val page: Int, private val source: OrderHistoryPagingSource) : Function<OrderHistoryContainer, LoadResult<Int, OrderViewState>> {

    private fun toLoadResult(orderResponse: OrderHistoryContainer): LoadResult<Int, OrderViewState> {
      val data = orderResponse.data
      // Orders whose subOrders are null or empty are dropped, and sub-orders that map to null are
      // left out of each order.
      val orderViewStates = data.mapNotNull { order ->
        order.subOrders?.takeIf { it.isNotEmpty() }?.mapNotNull { it.toSubOrderUi() }?.let {
          if (it.size == 1) SubOrderViewState(order.toOrderUi(), it.first())  // No other shipments
          else OrderSummaryViewState(source.contextRef, order.toOrderUi(), it)
        }
      }

      return when {
        // An empty result on page 0 becomes an error, while an empty later page is still a valid
        // Page. For example, page 0 gives a null prevKey because -1 is below 0, and page 2 gives
        // prevKey 1. nextKey is page + 1 only while pagination.url.next is non-null, so a missing
        // next link ends the list.
        orderViewStates.isEmpty() && page == FIRST_PAGE -> LoadResult.Error(NoSuchElementException("PLP is empty"))
        else -> LoadResult.Page(
          data = orderViewStates,
          prevKey = (page - 1).takeIf { it >= FIRST_PAGE },
          nextKey = (page + 1).takeIf { orderResponse.pagination.url?.next != null }
        )
      }
    }

    override fun apply(t: OrderHistoryContainer): LoadResult<Int, OrderViewState> = toLoadResult(t)

  }
}
