/*
 * Declares the catalog operations callers get as RxJava Singles, each taking an optional store id;
 * all but the preview also pick one catalog by its Int id.
 */
package app.catalog3

import com.tortevio.catalog.model.CatalogFirstPage
import com.tortevio.catalog.model.CatalogPages
import com.tortevio.catalog.model.OperationOffer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import io.reactivex.rxjava3.core.Single

interface CatalogRepository {

    /**
     * storeId is sent as the storeId query. Null passes through unchanged.
     */
    fun getCatalogsPreview(storeId: String? = null): Single<List<CatalogFirstPage>>

    fun getCatalogPages(
        storeId: String?,
        catalogId: Int
    ): Single<CatalogPages>

    fun getCatalogInfo(
        storeId: String?,
        id: Int
    ): Single<AppCatalogInfo>

    /**
     * offerId selects a single offer inside the catalog that catalogId identifies.
     */
    fun getOperationOffer(
        storeId: String?,
        catalogId: Int,
        offerId: String
    ): Single<OperationOffer>
}
