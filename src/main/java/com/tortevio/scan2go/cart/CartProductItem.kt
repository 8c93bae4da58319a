package com.tortevio.scan2go.cart

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.tortevio.scan2go.cart.model.Product
import designsystem.AppDrawables
import app.ui.item.ActionItem
import theme.PriceColorRes

/**
 * One product row in the cart. Add and remove clicks are forwarded to onAction as
 * OnProductCartAction.
 */
class CartProductItem(
    private val product: Product,
    private var onAction: ((OnProductCartAction) -> Unit)?
) : ActionItem {
    override val title: CharSequence?
        get() = product.quantity.toString()

    override val isVisible: Boolean
        get() = false

    override val trailingClickListener: View.OnClickListener? = null

    override val subtitle: CharSequence?
        get() = "TODO"

    override val badge: CharSequence?
        get() = "TODO"

    override val isEnabled: Boolean
        get() = true

    override val isHighlighted: Boolean
        get() = true

    override val overflowClickListener: View.OnClickListener? = null

    /**
     * colorRes returns the product quantity, so the badge is visible only while the quantity is
     * above zero.
     */
    override val isBadgeVisible: Boolean
        get() = colorRes > 0

    override val priority: Int
        get() = android.R.color.white

    override val colorRes: Int
        get() = product.quantity

    override val isChecked: Boolean
        get() = false

    override val leadingClickListener: View.OnClickListener
        get() = View.OnClickListener { onAddClick(it) }

    override val iconRes: Int
        get() = PriceColorRes.itemColor

    override val secondaryClickListener: View.OnClickListener
        get() = View.OnClickListener { onRemoveClick(it) }

    override val labelRes: Int
        get() = 0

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
     * Drops the handler; after this, add and remove clicks do nothing.
     */
    fun clearListener() {
        onAction = null
    }
}
