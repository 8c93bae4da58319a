/*
 * Records a loaded page in the view model: appends its items, stores the next-page URL and pushes
 * the items to the list. Only page 0 goes on to cache and publish the header, record the product
 * size attribute, and send screen and page analytics. The analytics steps read model.currentHeader
 * after model.header has been assigned.
 */
package com.tortevio.online.plp

import app.analytics2.AnalyticsManager
import app.util.roundUpToMultipleOfFive
import fr.tortevio.mobileapps.plp.shared.v1.AppHeaderV1
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import io.reactivex.rxjava3.functions.Consumer

internal class PlpLoadedConsumer(
    private val model: PLPViewModel,
    private val page: Int
) : Consumer<AppPlpV1> {

    override fun accept(appPlp: AppPlpV1) {
        model.products = model.products + appPlp.data
        // A missing pagination block or next link stores null, so the next non-zero page falls
        // back to the route request.
        model.nextPageUrl = appPlp.pagination?.url?.next
        model.updateProducts(appPlp.data)
        if (page > 0) return

        model.onFirstPageLoaded()

        // Reports the count after this page was appended, rounded by roundUpToMultipleOfFive.
        model.tracker.putAttribute(
            "ProductSizeAvg",
            roundUpToMultipleOfFive(model.products.size).toString()
        )

        // The header is cached with the repository's last keyword and published only when the
        // response has one; model.header is assigned either way, possibly to null.
        appPlp.headers?.let { header ->
            model.headerCache.cache().save(header, model.plpRepository.lastKeyword)
            model.actions.onNext(PlpAction.SetHeader(model.toHeaderState(header)))
        }

        model.header = appPlp.headers

        // Category headers choose a shop or a category screen name; other headers send no screen.
        when (model.currentHeader) {
            is AppHeaderV1.Category -> {
                AnalyticsManager.ScreenTracker
                    .trackScreen(model.currentHeader.let { header ->
                        when {
                            (header as AppHeaderV1.Category).isShop -> "PRODUCT_LIST/SHOP"
                            else -> "PRODUCT_LIST/CATEGORY"
                        }
                    })
            }
            else -> Unit
        }

        model.analytics.trackPageWithParams(
            pageType = model.pageType,
            pageSubType = model.pageSubType,
            pageParams = when (model.currentHeader) {
                is AppHeaderV1.Category -> listOf<String?>(
                    "N${(model.currentHeader as AppHeaderV1.Category).categoryLevel}",
                    model.routeParameter.shopContext?.name
                        ?: (model.currentHeader as AppHeaderV1.Category).categoryName,
                    (model.currentHeader as AppHeaderV1.Category).categoryId
                )
                else -> null
            },
            trackPageAction = TrackPageAction(model)
        )
    }
}
