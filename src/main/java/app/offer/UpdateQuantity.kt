/*
 * Describes one cart quantity change; type and the two flags have defaults, while isGrocery must
 * always be passed.
 */
package app.offer

data class UpdateQuantity(
        val productId: String,
        val offerId: String,
        val productLabel: String,
        val newQuantity: Int,
        val adapterPosition: Int,
        val type: CartAction? = null,
        val isOnDemandManufacturing: Boolean = false,
        val isDLCC: Boolean = false,
        val isGrocery: Boolean
)
