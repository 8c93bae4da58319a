/*
 * Adapts one cart Product to the ActionItem row contract, showing its quantity as the title. Its
 * leading and secondary clicks become add and remove actions sent to a callback. The callback is
 * held in a mutable field so clearListener can drop it, after which clicks are ignored.
 */
package com.tortevio.scan2go.cart

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.tortevio.scan2go.cart.model.Product
import designsystem.AppDrawables
import app.ui.item.ActionItem
import theme.PriceColorRes

class CartProductItem(
    private val product: Product,
    private var onAction: ((OnProductCartAction) -> Unit)?
) : ActionItem {
    override fun getTitle(): String? = product.quantity.toString()

    override fun isVisible(): Boolean = false

    override fun getTrailingClickListener(): View.OnClickListener? = null

    override fun getSubtitle(): String? = "TODO"

    override fun getBadge(): String? = "TODO"

    override fun isEnabled(): Boolean = true

    override fun isHighlighted(): Boolean = true

    override fun getOverflowClickListener(): View.OnClickListener? = null

    override fun isBadgeVisible(): Boolean = getColorRes() > 0

    override fun getPriority(): Int = android.R.color.white

    override fun getColorRes(): Int = product.quantity

    override fun isChecked(): Boolean = false

    /**
     * Each call returns a new listener whose click wraps this item's own Product in OnAddProduct;
     * the secondary listener does the same with OnRemoveProduct.
     */
    override fun getLeadingClickListener(): View.OnClickListener = View.OnClickListener { onAddClick(it) }

    override fun getIconRes(): Int = PriceColorRes.itemColor

    override fun getSecondaryClickListener(): View.OnClickListener = View.OnClickListener { onRemoveClick(it) }

    override fun getLabelRes(): Int = 0

    override fun getIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, AppDrawables.productIcon)
    }

    private fun onAddClick(view: View) {
        onAction?.invoke(OnProductCartAction.OnAddProduct(product))
    }

    private fun onRemoveClick(view: View) {
        onAction?.invoke(OnProductCartAction.OnRemoveProduct(product))
    }

    /**
     * Nulls the callback, so later clicks, which go through the safe calls in onAddClick and
     * onRemoveClick, do nothing and no longer reach the callback's owner.
     */
    fun clearListener() {
        onAction = null
    }
}
