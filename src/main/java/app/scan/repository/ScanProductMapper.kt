/*
 * Converts a ScanProductDTO into the domain ScanProduct by delegating to the toScanProduct
 * extension.
 */
package app.scan.repository

import com.tortevio.scan_price_repository.model.ScanProduct
import com.tortevio.scan_price_repository.model.ScanProductDTO
import com.tortevio.scan_price_repository.model.toScanProduct

internal object ScanProductMapper {
    fun toDomain(dto: ScanProductDTO): ScanProduct {
        return dto.toScanProduct()
    }
}
