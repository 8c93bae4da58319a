/*
 * Nullable offer, product and quantity cap for one trigger group entry.
 */
package app.offer

data class TriggerGroupItemUi(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
