/*
 * Describes one scanned basket line: barcodes, coupon use, quantities, points and cost totals,
 * mostly as strings, with an integer item price.
 */
package com.tortevio.scan2go.cart.model

data class Content(
    val barcode: String,
    val code: String?,
    val discounted: Boolean,
    val item: Product?,
    val itemCoupon: Boolean,
    val itemDistinctNumber: Int,
    val itemLineCode: String,
    val numberOfUsedCoupon: Int,
    val priceOfItemDto: Int,
    val scannedBarcode: String,
    val totalCost: String,
    val totalCostWithDiscount: String,
    val totalDiscount: String,
    val totalFutureDiscount: String,
    val totalPoints: Int,
    val totalQuantity: Int,
    val unknownItemDistinctNumber: Int,
    val useCoupon: Boolean
)
