/*
 * Fetches products by EAN from ProductPluApi, keeps the first result and maps it to the domain
 * ScanProduct. An empty result makes first() throw inside map, so the Single fails with
 * NoSuchElementException.
 */
package app.scan.repository

import com.tortevio.scan_price_repository.model.ScanProduct
import io.reactivex.rxjava3.core.Single
import scan.api.ProductPluApi

class ScanPriceRepositoryImpl internal constructor(
    private val scanPriceService: ProductPluApi
) : ScanPriceRepository {

    override fun fetchScanProduct(
        storeId: String,
        productEan: String,
        keyEan: String
    ): Single<ScanProduct> {
        return scanPriceService.findProductsByEan(storeId, productEan, keyEan)
            .map(FirstScanProductSelector::selectFirst)
            .map(ScanProductMapper::toDomain)
    }
}
