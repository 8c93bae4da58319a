package app.offer

data class BehaviorCartUI(
    val productId: String,
    val offerId: String?,
    val threshold: Int,
    val maxStockQuantity: Int,
    val actionCart: ProductAction,
    val _quantityProducer: (String, String?) -> Int,
) {
    /**
     * Read through the producer on every access, never stored, so it can change between two reads.
     */
    val quantity: Int
        get() = _quantityProducer.invoke(productId, offerId)

    // Quantity after the next add to cart; the current quantity when it would exceed the stock.
    val nextQuantity: Int
        get() {
            // Read once so the when and the sum below use the same value.
            val quantity = quantity
            // Step that rounds up to the next multiple of threshold. With threshold 3: 2 adds 1
            // (gives 3), 7 adds 2 (gives 9), 6 adds 3 (gives 9).
            val nextProductQuantity = when {
                quantity == 0 || quantity == threshold -> threshold
                quantity < threshold -> threshold - quantity
                quantity > threshold -> {
                    val modulo = quantity % threshold
                    if (modulo == 0) threshold else threshold - modulo
                }

                else -> 0
            }
            // Stock cap. With maxStockQuantity 8 and quantity 6, 6 + 3 = 9 exceeds it, so no
            // increase.
            return if (maxStockQuantity < (quantity + nextProductQuantity)) {
                this.quantity
            } else {
                quantity + nextProductQuantity
            }
        }
}
