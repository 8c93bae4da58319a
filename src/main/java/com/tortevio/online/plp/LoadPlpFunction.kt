/*
 * Builds the request for one page of the product list from the route parameter, the active filters
 * and the sort, then records the page and re-adds any pending product. Later pages follow the
 * stored next-page URL. Otherwise the route type picks the repository call, checked in the order
 * shop, hub, keyword, category. PlpLoadedConsumer stores the next URL from each response, so pages
 * are meant to be requested in order.
 */
package com.tortevio.online.plp

import app.util.dpToPx
import com.tortevio.core.route.activity.ActivityFilterMapper
import com.tortevio.core.route.fragment.PlpRouteParameter
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import io.reactivex.rxjava3.core.Single

internal class LoadPlpFunction(private val model: PLPViewModel) : (Int) -> Single<AppPlpV1> {

    override fun invoke(page: Int): Single<AppPlpV1> {
        // At most one of these casts succeeds, since each matches only its own route subtype.
        val keyword = (model.routeParameter as? PlpRouteParameter.ByKeyword)?.keyword
        val categoryId = (model.routeParameter as? PlpRouteParameter.ByCategory)?.catId
        val shopId = (model.routeParameter as? PlpRouteParameter.ByShopInShop)?.shopId
        val hubParams = (model.routeParameter as? PlpRouteParameter.ByHub)
        // Only category and hub routes carry a catalog type; other routes send null.
        val catalogType = when (model.routeParameter) {
            is PlpRouteParameter.ByCategory -> (model.routeParameter as PlpRouteParameter.ByCategory).catalogType
            is PlpRouteParameter.ByHub -> (model.routeParameter as PlpRouteParameter.ByHub).catalogType
            else -> null
        }
        // Sort precedence: the cached header sort, then the route's own sortId.
        var sort = model.headerCache.cache().sortId
        if (sort == null) {
            sort = when (model.routeParameter) {
                is PlpRouteParameter.ByCategory -> (model.routeParameter as PlpRouteParameter.ByCategory).sortId
                is PlpRouteParameter.ByKeyword -> (model.routeParameter as PlpRouteParameter.ByKeyword).sortId
                else -> null
            }
        }

        model.tracker.putAttribute(
            "DisplayType",
            if (hubParams != null) "hub" else "grid"
        )
        val filters = ActivityFilterMapper.toAppPlpFilterList(model.activeFilters)

        // Page 0 always builds from the route, even when a next-page URL is stored, so a reload
        // restarts at the top; a later page with no URL also falls back to the route request.
        val plpRequest = if (model.nextPageUrl != null && page > 0) {
            model.plpRepository.getPlpByUrl(model.nextPageUrl ?: "")
        } else if (shopId != null) {
            // Every route request asks for dpToPx(165); the shop request takes no filters or sort.
            model.plpRepository.getPlpByShopInShopId(shopId, dpToPx(165))
        } else if (hubParams != null) {
            model.plpRepository.getPlpByCategory(
                hubParams.catId,
                model.routeParameter.shopContext?.id,
                filters,
                sort,
                dpToPx(165),
                catalogType
            )
        } else if (keyword != null && !keyword.isBlank()) {
            // A blank keyword or category id falls through to the next branch, so a route with
            // neither ends in the error below.
            model.plpRepository.searchProducts(
                keyword,
                filters, sort,
                dpToPx(165)
            )
        } else if (categoryId != null && !categoryId.isBlank()) {
            model.plpRepository.getPlpByCategory(
                categoryId,
                model.routeParameter.shopContext?.id,
                filters,
                sort,
                dpToPx(165),
                catalogType
            )
        } else {
            // The failure travels through the Single, so subscribers get it as an error signal
            // instead of a thrown exception.
            Single.error<AppPlpV1>(IllegalArgumentException("Unable to search without category or keyword"))
        }

        // doOnSuccess runs before the cart step, so the page is recorded even when the product add
        // is skipped or fails.
        return plpRequest
            .doOnSuccess(PlpLoadedConsumer(model, page))
            .flatMap(AddProductToCartFunction(model))
    }

}
