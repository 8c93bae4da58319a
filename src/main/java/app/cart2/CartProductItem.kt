/*
 * Wraps one cart Product for display, copying its label, price and discount flags when built and
 * formatting discount strings on request. The binding is kept so DiscountGroup can clear its
 * listener.
 */
package app.cart2

import android.content.Context
import app.plp.ids.StringIds
import com.tortevio.scan2go.cart.model.Product

class CartProductItem(private val product: Product, val binding: com.tortevio.scan2go.cart.CartProductItem) {
    val label = product.label
    val totalPrice = product.totalPriceWithDiscount
    val discountFound = product.discountFound
    val futureDiscountFound = product.futureDiscountFound

    /**
     * Returns null when no discount applies, so the view can treat the text as absent.
     */
    fun getDiscountText(context: Context): String? {
        return if (product.discountFound) context.getString(StringIds.discountFormat, product.discount) else null
    }

    fun getFutureDiscountText(context: Context): String? {
        return if (product.futureDiscountFound) context.getString(StringIds.futureDiscountFormat, product.futureDiscount) else null
    }

}
