package com.tortevio.scan_price_repository.model

import java.time.LocalDateTime

/**
 * A product as the price lookup service returns it: its price data and the data's metadata.
 */
data class ScanProductDTO(
    val data: Data?,
    val metadata: Metadata?
) {
    data class Data(
        val sellingPrice: Float?,
        val POSLabel: String?
    )

    data class Metadata(
        val processDate: LocalDateTime?
    )
}
