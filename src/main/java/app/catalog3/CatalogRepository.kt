package app.catalog3

import com.tortevio.catalog.model.CatalogFirstPage
import com.tortevio.catalog.model.CatalogPages
import com.tortevio.catalog.model.OperationOffer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import io.reactivex.rxjava3.core.u_2

interface CatalogRepository {

    /**
     * storeId is sent as the geolocation. Null passes through unchanged.
     */
    fun getCatalogsPreview(storeId: String? = null): u_2<List<CatalogFirstPage>>

    fun getCatalogPages(
        storeId: String?,
        catalogId: Int
    ): u_2<CatalogPages>

    fun getCatalogInfo(
        storeId: String?,
        id: Int
    ): u_2<AppCatalogInfo>

    /**
     * offerId must match an offer's id exactly.
     */
    fun getOperationOffer(
        storeId: String?,
        catalogId: Int,
        offerId: String
    ): u_2<OperationOffer>
}
