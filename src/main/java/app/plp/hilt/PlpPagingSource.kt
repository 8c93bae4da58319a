/*
 * Loads a paged product listing through RxJava. Each load asks requestProducer for one page
 * number, subscribes on the IO scheduler, and converts every response item into a
 * ProductStateContract according to its concrete type. The mapping options that most item types
 * share are built once in requestParams, while hub and fake-butterfly items receive the raw
 * constructor values. Keys are zero-based page numbers, and the next key depends only on whether
 * the response has a next pagination link. A failed request or an exception thrown while mapping
 * becomes a LoadResult.Error.
 */
package app.plp.hilt

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.favorites.mapping.toBillboardDisplayState
import app.favorites.mapping.toBillboardState
import app.favorites.mapping.toSponsoredProductState
import app.favorites.mapping.toSwordDisplayState
import app.favorites.mapping.toSwordState
import app.favorites.mapping.toTotemDisplayState
import app.favorites.mapping.toTotemState
import app.mapping.PlpCarouselMapper
import app.offer.ProductStateContract
import app.offer.ProductStateParam
import app.plp.mapper.toFakeButterflyState
import app.plp.mapper.toBreakzone
import app.plp.mapper.toCategoryList
import app.plp.mapper.toCategoryState
import app.plp.mapper.toHub
import app.plp.mapper.toRecommendation
import app.plp.mapper.toText
import app.plp.mapper.toVideo
import app.plp.mapper2.toProductModel
import app.util.subscribeOnIoSingle
import com.tortevio.android.journey.model.ActiveContext
import com.tortevio.environment.model.Environment
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import io.reactivex.rxjava3.core.Single

class PlpPagingSource (
    private val activeContexts: List<ActiveContext>?,
    private val requestProducer: (page: Int) -> Single<AppPlpV1>,
    private val quantityProducer: (productId: String, idShopContext: String) -> Int,
    private val userIsConnected: Boolean,
    private val environment: Environment,
    private val baseImageUrl: String
) : RxPagingSource<Int, ProductStateContract>() {

    /**
     * Built once per source and shared by every load; the three display flags are always false for
     * this listing.
     */
    private val requestParams = ProductStateParam(
        activeContexts = activeContexts,
        quantityProducer = quantityProducer,
        userIsConnected = userIsConnected,
        displayNotSellLayout = false,
        hideDiscountFlap = false,
        showDeleteWishlistIcon = false
    )

    /**
     * Finds the page closest to the anchor and derives that page's own key from a neighbouring
     * key, so prevKey 2 gives 3, or with no prevKey, nextKey 4 gives 3. Returns null when nothing
     * has been accessed yet, or when that page has neither key.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductStateContract>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ProductStateContract>> {
        // A null key means the initial load, which starts at page 0.
        val page = params.key ?: 0
        // Each load gets a new PlpItemMapper bound to this page number, so the result carries keys
        // for that page. onErrorReturn turns any upstream or mapping failure into a
        // LoadResult.Error instead of an error signal.
        return requestProducer(page)
            .subscribeOnIoSingle()
            .map(PlpItemMapper(page, this)::map)
            .onErrorReturn(::toErrorResult)
    }

    private fun toErrorResult(err: Throwable): LoadResult<Int, ProductStateContract> = LoadResult.Error(err)

    /**
     * Holds the page number and the owning source so that map can read the source's private
     * fields.
     */
    private class PlpItemMapper(
        private val page: Int,
        private val source: PlpPagingSource
    ) {
        fun map(appPlp: AppPlpV1): LoadResult<Int, ProductStateContract> {
            // Items of any type not listed reach the else branch and are dropped by mapNotNull, as
            // is any null returned by a mapper.
            val listProducts = appPlp.data.mapNotNull { item ->
                when (item) {
                    is BasePlpItemV1.AppPlpHub -> item.toHub(source.activeContexts, source.quantityProducer, source.userIsConnected)
                    is BasePlpItemV1.AppPlpBreakzone -> item.toBreakzone()
                    is BasePlpItemV1.AppPlpTotem -> item.toTotemState(source.requestParams)
                    is BasePlpItemV1.AppPlpBillboard -> item.toBillboardState(source.requestParams)
                    is BasePlpItemV1.AppPlpTotemDisplay -> item.toTotemDisplayState(source.requestParams)
                    is BasePlpItemV1.AppPlpSword -> item.toSwordState(source.requestParams)
                    is BasePlpItemV1.AppPlpSwordDisplay -> item.toSwordDisplayState(source.requestParams)
                    is BasePlpItemV1.AppPlpMediaSponsored -> item.toSponsoredProductState(source.requestParams)
                    is AppPlpProductV1 -> item.toProductModel(source.requestParams)
                    is BasePlpItemV1.AppPlpRecommendation -> item.toRecommendation(source.requestParams)
                    is BasePlpItemV1.AppPlpFakeButterfly -> item.toFakeButterflyState(source.activeContexts, source.quantityProducer, source.userIsConnected, source.baseImageUrl)
                    is BasePlpItemV1.AppPlpCarousel -> toCategoryState(PlpCarouselMapper(source.requestParams).toCarousel(item))
                    is BasePlpItemV1.AppPlpVideo -> item.toVideo(source.environment.urls)
                    is BasePlpItemV1.AppPlpText -> item.toText()
                    is BasePlpItemV1.AppPlpCategoryList -> item.toCategoryList(source.environment.urls)
                    is BasePlpItemV1.AppPlpBillboardDisplay -> item.toBillboardDisplayState(source.requestParams)
                    else -> null
                }
            }
            // Only the presence of a next URL matters; its value is never read, so page 2 with a
            // next link yields nextKey 3.
            val nextKey = if (appPlp.pagination?.url?.next != null) page + 1 else null
            // Page 0 has no previous key; page 3 gets prevKey 2.
            val prevKey = if (page - 1 < 0) null else page - 1
            // Only an empty first page is turned into an error; an empty later page is returned as
            // a normal, empty Page.
            return if (listProducts.isEmpty() && page == 0) {
                LoadResult.Error(NoSuchElementException("PLP is empty"))
            } else {
                LoadResult.Page(listProducts, prevKey, nextKey)
            }
        }
    }
}
