/*
 * Returns the first product, and throws NoSuchElementException on an empty list.
 */
package app.scan.repository

import com.tortevio.scan_price_repository.model.ScanProductDTO

internal object FirstScanProductSelector {
    fun selectFirst(products: List<ScanProductDTO>): ScanProductDTO {
        return products.first()
    }
}
