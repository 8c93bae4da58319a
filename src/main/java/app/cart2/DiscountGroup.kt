/*
 * Groups a Discount with the product items it covers and formats its totals for display. The
 * counts and discount texts are read from the Discount on each call, so they always reflect the
 * object passed in.
 */
package app.cart2

import android.content.Context
import app.plp.ids.StringIds
import com.tortevio.scan2go.cart.model.Discount

class DiscountGroup(
    private val discount: Discount,
    val products: List<CartProductItem>
) {
    val totalCostText get() = discount.totalCostWithDiscount
    /**
     * Recomputed on every read as the sum of item quantities; quantities 2 and 3 give 5, and an
     * empty list gives 0.
     */
    private val totalQuantity: Int
        get() = discount.items.sumBy { it.item.quantity }

    /**
     * Only clears each product binding's listener; the list itself stays unchanged.
     */
    fun refreshProducts() {
        for (product in products) {
            product.binding.clearListener()
        }
    }

    fun getDiscountText(context: Context): String {
        return context.getString(StringIds.totalDiscountFormat, discount.totalDiscount)
    }

    fun getFutureDiscountText(context: Context): String {
        return context.getString(StringIds.totalFutureDiscountFormat, discount.totalFutureDiscount)
    }

    fun getQuantityText(context: Context): String {
        return context.getString(StringIds.itemCountFormat, totalQuantity)
    }

}
