/*
 * Holds discount totals with the product items they cover, and counts those items' combined
 * quantity.
 */
package com.tortevio.scan2go.cart.model

data class Discount(
    var totalPoints : Int,
    var totalFutureDiscount : String,
    var totalDiscount : String,
    var totalCostWithDiscount : String,
    var discountFound : Boolean,
    var items : List<Scan2GoProductItem>
) {
    /**
     * Sums each entry's nested item quantity, so an empty items list gives 0.
     */
    fun getQuantity(): Int {
        var quantity = 0
        for (item in items)
            quantity += item.item.quantity
        return quantity
    }
}
