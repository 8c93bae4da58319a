/*
 * Contract for loading one ScanProduct for a store, given productEan and keyEan, as a Single.
 */
package app.scan.repository

import com.tortevio.scan_price_repository.model.ScanProduct
import io.reactivex.rxjava3.core.Single

interface ScanPriceRepository {
    fun fetchScanProduct(
        storeId: String,
        productEan: String,
        keyEan: String
    ): Single<ScanProduct>
}
