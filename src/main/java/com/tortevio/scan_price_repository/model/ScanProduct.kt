package com.tortevio.scan_price_repository.model

import java.time.LocalDateTime

/**
 * Throws if data, selling price, label, metadata or process date is null.
 */
fun ScanProductDTO.toScanProduct(): ScanProduct {
    return ScanProduct(
        price = data?.sellingPrice ?: throw Exception("product price must not be null"),
        label = data.POSLabel ?: throw Exception("product label must not be null"),
        processDate = metadata?.processDate
            ?: throw Exception("product date must not be null")
    )
}

/**
 * One product's price, cash-register label and the date that price was processed.
 */
data class ScanProduct(
    val price: Float,
    val label: String,
    val processDate: LocalDateTime
)
