/*
 * Builds product listing requests to PlpService and adds context the caller does not pass: the
 * journey's context summary as storeId, the device type, the session and merchant ids, and a
 * consent id. The consent id is sent only when consent for the listed feature is held.
 * getProductsByIds splits long id lists into several requests and joins the results. Search and
 * category results are post-processed: a URL item in search results fails the Single with a
 * redirection signal, and carousel items are filtered by A/B variant. The last keyword is only
 * held in memory by this instance.
 */
package app.plp.repository

import app.abtest.WishlistRepository
import app.abtest.model.AbTestVariant
import app.consent.onetrust.ConsentRepository
import app.ids.misc.XuaDeviceRepository
import app.offer.state.NavigationSignal
import app.plp.service.PlpService
import app.session.SessionTracker
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.toAppFilterUiList
import filter.query.buildFilterQuery
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilterContainer
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import journey.JourneyRepository

class PlpRepositoryImpl(
    private val plpService: PlpService,
    private val xuaDeviceRepository: XuaDeviceRepository,
    private val journeyRepository: JourneyRepository,
    private val consentRepository: ConsentRepository,
    private val sessionRepository: SessionTracker,
    private val fakeABTestRepository: WishlistRepository
) : PlpRepository {
    /**
     * Null until setLastKeyword is called; passing null clears it again.
     */
    private var lastKeyword: String? = null

    override fun getPlpByUrl(url: String): Single<AppPlpV1> = plpService.getPlpByUrl(url)

    override fun setLastKeyword(keyword: String?) {
        lastKeyword = keyword
    }

    override fun getPlpByShopInShopId(shopInShopId: String, picSize: Int?): Single<AppPlpV1> {
        // xua is the consent id when consent for the listed feature is held, otherwise null;
        // getOrCreateConsentId runs before the check either way.
        return plpService.getPlpByShopInShopId(
            shopInShopId,
            storeId = journeyRepository.getContextsSummary(),
            device = xuaDeviceRepository.getType(),
            picSize = picSize,
            xua = consentRepository.getOrCreateConsentId().takeIf { consentRepository.hasConsentsForFeatures(listOf("1214")) },
            merchantId = sessionRepository.merchantId,
            sessionId = sessionRepository.sessionId
        )
    }

    /**
     * Above 50 ids the list is split into pages of at most 50, so 120 ids make three requests of
     * 50, 50 and 20. concatMapEager merges the pages in request order.
     */
    override fun getProductsByIds(ids: List<String>, picSize: Int?): Single<List<BasePlpItemV1>> {
        // Only sizes above 50 are split, so exactly 50 ids still take the single-request branch.
        val maxSize = 50
        // Large id lists are requested in chunks and merged afterwards
        return if (ids.size > maxSize) {
            // Each inner request reads the context summary when its lambda runs, and an error from
            // any page fails the whole Single. The mapped result is the first page's items
            // followed by the items of pages two onward, in page order.
            Observable.fromIterable(ids)
                .buffer(maxSize)
                .concatMapEager { plpService.getProductsByIds(it, storeId = journeyRepository.getContextsSummary(), picSize = picSize).toObservable() }
                .toList()
                .map { pages ->
                    (pages.firstOrNull()?.data ?: throw NavigationSignal.NoData)
                        .plus(pages.drop(1).fold(listOf<BasePlpItemV1>()) { acc, model -> acc + model.data })
                }
        } else {
            // Lists of up to 50 ids, including an empty list, go out as a single request.
            plpService.getProductsByIds(ids, storeId = journeyRepository.getContextsSummary(), picSize = picSize).map { it.data }
        }
    }

    override fun getFiltersByCategory(
        categoryId: String,
        catalogType: String?,
        shopContext: String?,
        filters: List<AppFilterUi>?
    ): Single<AppPlpFilterContainer> {
        // The arguments are positional and follow the service's order, not this method's:
        // shopContext comes first, then the context summary, then catalogType. buildFilterQuery is
        // an extension on the nullable list, so a null filter list is passed to it rather than
        // skipped.
        return plpService.getFiltersByCategory(
            categoryId,
            shopContext,
            journeyRepository.getContextsSummary(),
            catalogType,
            filters.buildFilterQuery()
        )
    }

    override fun searchProducts(
        keywords: String,
        filters: List<AppPlpFilter>?,
        sort: String?,
        picSize: Int?
    ): Single<AppPlpV1> {
        // With null filters the safe call yields null, and that null is what buildFilterQuery
        // receives.
        return plpService.searchProducts(
            keywords,
            storeId = journeyRepository.getContextsSummary(),
            filters = filters?.toAppFilterUiList().buildFilterQuery(),
            sorters = sort,
            device = xuaDeviceRepository.getType(),
            picSize = picSize,
            xua = consentRepository.getOrCreateConsentId().takeIf { consentRepository.hasConsentsForFeatures(listOf("1214")) },
            merchantId = sessionRepository.merchantId,
            sessionId = sessionRepository.sessionId
        ).map {
            // Only the first URL item counts. When one is present, the Single errors with
            // UrlRedirection carrying its url instead of emitting the page.
            val plpUrlItem = it.data.filterIsInstance<BasePlpItemV1.AppPlpUrl>().firstOrNull()
            if (plpUrlItem != null) {
                throw NavigationSignal.UrlRedirection(plpUrlItem.url)
            }
            // The carousel is only kept for variant A when it holds more than one product
            if (fakeABTestRepository.getVariant() == AbTestVariant.A) {
                // Only the first carousel's product count is checked. With variant A and 2
                // products the page is returned untouched. With 1 or 0 products, or with no
                // carousel (orEmpty gives size 0), every carousel item is removed.
                if (it.data.filterIsInstance<BasePlpItemV1.AppPlpCarousel>().firstOrNull()?.products.orEmpty().size > 1) {
                    it
                } else {
                    it.copy(data = it.data.filterNot { plpData -> plpData is BasePlpItemV1.AppPlpCarousel })
                }
            } else {
                // Any variant other than A drops all carousel items, whatever their size.
                it.copy(data = it.data.filterNot { plpData -> plpData is BasePlpItemV1.AppPlpCarousel })
            }
        }
    }

    override fun getPlpByCategory(
        category: String,
        shopContext: String?,
        filters: List<AppPlpFilter>?,
        sort: String?,
        picSize: Int?,
        catalogType: String?
    ): Single<AppPlpV1> {
        // These positional arguments must match PlpService's parameter order, which differs from
        // this method's: catalogType goes after merchantId and before sessionId.
        return plpService.getPlpByCategory(
            category,
            shopContext,
            journeyRepository.getContextsSummary(),
            filters?.toAppFilterUiList().buildFilterQuery(),
            sort,
            xuaDeviceRepository.getType(),
            picSize,
            consentRepository.getOrCreateConsentId().takeIf { consentRepository.hasConsentsForFeatures(listOf("1214")) },
            sessionRepository.merchantId,
            catalogType,
            sessionRepository.sessionId,
        ).map {
            // The carousel is only kept for variant A when it holds more than one product
            if (fakeABTestRepository.getVariant() == AbTestVariant.A) {
                // This is the same carousel rule as searchProducts, but category pages get no URL
                // redirection check.
                if (it.data.filterIsInstance<BasePlpItemV1.AppPlpCarousel>().firstOrNull()?.products.orEmpty().size > 1) {
                    it
                } else {
                    it.copy(data = it.data.filterNot { plpData -> plpData is BasePlpItemV1.AppPlpCarousel })
                }
            } else {
                it.copy(data = it.data.filterNot { plpData -> plpData is BasePlpItemV1.AppPlpCarousel })
            }
        }
    }

    override fun getLastKeyword(): String? {
        return lastKeyword
    }

    override fun getFiltersByKeyword(
        keyword: String,
        shopContext: String?,
        catalogType: String?,
        filters: List<AppFilterUi>?,
    ): Single<AppPlpFilterContainer> {
        // As in getFiltersByCategory, shopContext goes before the context summary and catalogType,
        // unlike this method's parameter order.
        return plpService.getFiltersByKeyword(
            keyword,
            shopContext,
            journeyRepository.getContextsSummary(),
            catalogType,
            filters.buildFilterQuery()
        )
    }
}
