/*
 * Implements the catalog repository on top of CatalogApi, turning its responses into the app's
 * catalog model types. The preview list comes from getCatalog. Pages and single offers both reuse
 * getCatalogInfo, which calls getOperation, and then map that one AppCatalogInfo through a private
 * RxJava Function built with the id it needs.
 */
package app.catalog3

import app.catalog5.CatalogApi
import com.tortevio.catalog.model.CatalogFirstPage
import com.tortevio.catalog.model.CatalogPage
import com.tortevio.catalog.model.CatalogPages
import com.tortevio.catalog.model.Frame
import com.tortevio.catalog.model.OperationOffer
import com.tortevio.catalog.model.PageSize
import com.tortevio.catalog.model.RelativeFrame
import com.tortevio.catalog.model.toOperationOffer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogPage
import fr.tortevio.mobileapps.catalog.shared.v0.AppPageFrame
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * All network access goes through catalogService; the class holds no other state between calls.
 */
class CatalogRepositoryImpl(
    private val catalogService: CatalogApi
): CatalogRepository {

    override fun getCatalogPages(
        storeId: String?,
        catalogId: Int
    ): Single<CatalogPages> {
        // The mapper runs inside Single.map, so an exception it throws reaches the subscriber as
        // an error instead of being thrown from this method.
        return getCatalogInfo(storeId, catalogId).map(CatalogPagesMapper(catalogId))
    }

    override fun getCatalogsPreview(storeId: String?): Single<List<CatalogFirstPage>> {
        // storeId is sent as the storeId query. Each catalog is copied field by field into a
        // CatalogFirstPage.
        return catalogService.getCatalog(storeId = storeId).map { catalog ->
            catalog.catalogs.map { catalogFirstPage ->
                CatalogFirstPage(
                    id = catalogFirstPage.id,
                    title = catalogFirstPage.title,
                    dateStart = catalogFirstPage.dateStart,
                    dateEnd = catalogFirstPage.dateEnd,
                    coverUrl = catalogFirstPage.coverUrl
                )
            }
        }
    }

    override fun getCatalogInfo(
        storeId: String?,
        id: Int
    ): Single<AppCatalogInfo> {
        // The API takes the id as a String, so catalog 42 is sent as "42"; storeId passes through
        // as given, null included.
        return catalogService.getOperation(
            id = id.toString(),
            storeId = storeId
        )
    }

    /**
     * The whole catalog info is fetched and mapped just to pick one offer out of it.
     */
    override fun getOperationOffer(
        storeId: String?,
        catalogId: Int,
        offerId: String
    ): Single<OperationOffer> = getCatalogInfo(storeId, catalogId).map(OperationOfferMapper(offerId))

    // Falls back to the catalog id as title when the catalog has none.
    private class CatalogPagesMapper(
        private val catalogId: Int
    ) : Function<AppCatalogInfo, CatalogPages> {

        // Copies the API page tree into the model: a page with null frames gets an empty list,
        // while a missing relativeFrame or pageSize stays null on its frame or page. For catalogId
        // 7 and a null title, the result's title is "7".
        override fun apply(t: AppCatalogInfo): CatalogPages {
            return CatalogPages(
                title = t.title ?: catalogId.toString(),
                pages = t.pages.map { catalogPage: AppCatalogPage ->
                    CatalogPage(
                        backgroundUrl = catalogPage.backgroundUrl,
                        frames = catalogPage.frames?.map { frame: AppPageFrame ->
                            Frame(
                                height = frame.height,
                                offerID = frame.offerID,
                                relativeFrame = frame.relativeFrame?.let { relativeFrame ->
                                    RelativeFrame(
                                        height = relativeFrame.height,
                                        width = relativeFrame.width,
                                        x = relativeFrame.x,
                                        y = relativeFrame.y
                                    )
                                },
                                width = frame.width,
                                x = frame.x,
                                y = frame.y
                            )
                        } ?: emptyList(),
                        pageSize = catalogPage.pageSize?.let { pageSize ->
                            PageSize(
                                height = pageSize.height,
                                width = pageSize.width
                            )
                        },
                        thumbUrl = catalogPage.thumbUrl
                    )
                }
            )
        }
    }

    private class OperationOfferMapper(
        private val offerId: String
    ) : Function<AppCatalogInfo, OperationOffer> {

        /**
         * first throws NoSuchElementException when no offer's id equals offerId, and because this
         * runs inside Single.map the Single then fails with that error. If several offers share
         * the id, the earliest one is used.
         */
        override fun apply(t: AppCatalogInfo): OperationOffer = t.offers
            .first { it.id == offerId }
            .toOperationOffer()
    }
}
