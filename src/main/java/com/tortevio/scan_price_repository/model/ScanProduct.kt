package com.tortevio.scan_price_repository.model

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
