/*
 * A compound cart control with an add button, a quantity label and a remove button. bind stores
 * the stock and the force flag, then sets the start quantity; each later change goes through
 * setQuantity, which clamps the value and calls refreshButtons to restyle every child. Clicks on
 * either button are filtered against the current fields, tracked, applied to quantity and then
 * reported through one merged subscription. The layoutMode attribute, read once at construction,
 * decides whether an empty cart shows a labelled wide button or only swaps the add icon.
 */
package com.tortevio.design.view

import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import databinding.AddToCartBinding
import designres.AddToCartStyleable
import designres.DrawableRes
import app.res.StringRes
import dimensions.setViewWidth
import app.ui.extensions.setBackgroundTintRes
import app.ui.extensions.setIconTintRes
import designsystem.AppDrawables
import io.reactivex.rxjava3.core.Observable
import kotlin.math.max
import kotlin.math.min
import app.view.rx.clicks
import app.offer.CartAction
import theme.PriceColorRes
import themeres.TextAppearanceRes
import app.util.dpToPx
import app.util.observeOnMainObservable

class AddToCartView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = AddToCartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Upper bound for quantity; a value of zero or less disables the add button unless
     * forceAddButtonEnable is set.
     */
    private var stock: Int = 0

    // 0: the add button only swaps icons; 1: it switches between a labelled button and a compact stepper
    private var layoutMode: Int = 0

    /**
     * Always kept within 0..stock by setQuantity, so it is 0 whenever stock is zero or negative.
     */
    private var quantity: Int = 0

    /**
     * Converted from dp to pixels once, when the view is constructed.
     */
    private val buttonMinSize = dpToPx(65)
    private val addButtonHeight = dpToPx(60)
    private val iconPadding = dpToPx(7)
    private val quantityHeight = dpToPx(45)

    /**
     * Keeps the add button enabled and lets add clicks through the filter at or past stock, but
     * setQuantity still clamps. For example, with stock 3, quantity 3 and the flag set, a click
     * calls setQuantity(4), quantity stays 3, and onUpdateQuantity reports ADD_TO_CART with 3.
     */
    private var forceAddButtonEnable: Boolean = false

    init {
        // Falls back to mode 0 when the attribute is absent; recycle releases the styled attribute
        // array after the single read.
        context.obtainStyledAttributes(attrs, AddToCartStyleable.attrs).apply {
            layoutMode = getInt(AddToCartStyleable.layoutMode, 0)
        }.recycle()
    }

    private fun applyInitialAddLayout() {
        binding.buttonAddProduct.apply {
            (layoutParams as LayoutParams).width = LayoutParams.WRAP_CONTENT
            (layoutParams as LayoutParams).height = addButtonHeight
            // Reassigning the same params object requests a new layout, so the width and height
            // changes above take effect.
            layoutParams = layoutParams

            text = this@AddToCartView.context.getString(StringRes.label_add_to_cart)
            setTextAppearance(TextAppearanceRes.button_label)

            iconGravity = MaterialButton.ICON_GRAVITY_START
            setIconResource(AppDrawables.ic_add_labeled)
            iconPadding = this@AddToCartView.iconPadding
        }
    }

    /**
     * Icon-only form used once the cart holds items: the add button drops its label and both
     * buttons get the same fixed width.
     */
    private fun applyCompactLayout() {
        binding.buttonAddProduct.apply {
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_TOP
            iconPadding = 0

            text = ""
            setViewWidth(buttonMinSize)

            (binding.tvQuantity.layoutParams as LayoutParams).width = LayoutParams.WRAP_CONTENT
            (binding.tvQuantity.layoutParams as LayoutParams).height = quantityHeight
            binding.tvQuantity.layoutParams = binding.tvQuantity.layoutParams
        }

        binding.buttonRemoveProduct.apply {
            setViewWidth(buttonMinSize)
        }
    }

    /**
     * Styles the view in two passes: first by quantity (0, 1, or more), then by stock, which may
     * disable the button or override its icon and tints. Enabling the button first undoes any
     * disable left over from an earlier call.
     */
    private fun refreshButtons() {
        binding.buttonAddProduct.isEnabled = true

        binding.tvQuantity.text = "$quantity"

        when (quantity) {
            0 -> {
                // Emptying the cart animates the return to the initial look. Going to 1 animates
                // only bounds, and counts of 2 or more change without a transition.
                TransitionManager.beginDelayedTransition(this, AutoTransition())
                when (layoutMode) {
                    0 -> {
                        binding.buttonAddProduct.setIconResource(AppDrawables.ic_add)
                    }
                    1 -> {
                        applyInitialAddLayout()
                    }
                }

                binding.buttonAddProduct.setIconTintRes(PriceColorRes.icon_default)
                binding.buttonAddProduct.setBackgroundTintRes(PriceColorRes.background_default)
                binding.tvQuantity.visibility = View.GONE
                binding.buttonRemoveProduct.visibility = View.GONE
            }

            1 -> {
                TransitionManager.beginDelayedTransition(this, ChangeBounds())

                if (layoutMode == 1) {
                    applyCompactLayout()
                }

                binding.buttonAddProduct.setIconTintRes(PriceColorRes.icon_muted)
                binding.buttonAddProduct.setIconResource(AppDrawables.ic_increment)
                binding.buttonAddProduct.setBackgroundTintRes(PriceColorRes.background_default)
                binding.tvQuantity.visibility = View.VISIBLE
                binding.buttonRemoveProduct.visibility = View.VISIBLE
                binding.buttonRemoveProduct.setBackgroundTintRes(PriceColorRes.background_remove)
                binding.buttonRemoveProduct.setIconTintRes(PriceColorRes.icon_default)
                binding.buttonRemoveProduct.setIconResource(AppDrawables.ic_remove)
            }

            else -> {
                if (layoutMode == 1) {
                    applyCompactLayout()
                }
                binding.buttonAddProduct.setIconResource(AppDrawables.ic_increment)
                binding.buttonAddProduct.setIconTintRes(PriceColorRes.icon_muted)
                binding.buttonAddProduct.setBackgroundTintRes(PriceColorRes.background_default)
                binding.tvQuantity.visibility = View.VISIBLE
                binding.buttonRemoveProduct.visibility = View.VISIBLE
                binding.buttonRemoveProduct.setBackgroundTintRes(PriceColorRes.background_remove)
                binding.buttonRemoveProduct.setIconTintRes(PriceColorRes.icon_default)
                binding.buttonRemoveProduct.setIconResource(AppDrawables.ic_decrement)
            }
        }

        // Out of stock wins over every quantity style. The early return skips the limit check, so
        // a disabled button never shows the limit icon.
        if (stock <= 0 && !forceAddButtonEnable) {
            binding.buttonAddProduct.apply {
                isEnabled = false
                setIconTintRes(PriceColorRes.icon_muted)
                setTextColor(resources.getColor(PriceColorRes.icon_muted))
                setBackgroundTintRes(PriceColorRes.background_disabled)
            }
            return
        }

        // At the limit the increment icon is replaced. For example, with stock 2, a second add
        // makes quantity 2, so the limit icon and tints appear.
        if (quantity >= stock && !forceAddButtonEnable) {
            binding.buttonAddProduct.apply {
                setIconResource(DrawableRes.ic_stock_limit)
                setBackgroundTintRes(PriceColorRes.background_limit)
                setIconTintRes(PriceColorRes.icon_limit)
            }
        } else {
            // This overrides the muted icon tint set by the quantity branches, so below the limit
            // the add icon shows the default tint.
            binding.buttonAddProduct.apply {
                setIconTintRes(PriceColorRes.icon_default)
                setBackgroundTintRes(PriceColorRes.background_default)
            }
        }
    }

    /**
     * Wires the controls for one product. quantityPredicate can veto a click based on the quantity
     * at click time; onTrackClick runs before the quantity changes, and onUpdateQuantity runs
     * after it.
     */
    fun bind(
        quantity: Int,
        stock: Int,
        quantityPredicate: (Int) -> Boolean,
        onUpdateQuantity: (CartAction?, Int) -> Unit,
        onTrackClick: (CartAction) -> Unit,
        forceAddButtonEnable: Boolean = false
    ) {
        this.forceAddButtonEnable = forceAddButtonEnable
        this.stock = stock
        setQuantity(quantity)

        // Shared by both streams: set in doOnNext before setQuantity and read by the subscriber,
        // so each report carries the action of the click that caused it.
        var lastAction: CartAction? = null

        // The filter reads the fields at click time, not the bind arguments, so it sees quantities
        // changed by earlier clicks.
        val addStream = binding.buttonAddProduct.clicks()
            .observeOnMainObservable()
            .filter { (this.quantity < this.stock || this.forceAddButtonEnable) && quantityPredicate(this.quantity) }
            .doOnNext { onTrackClick.invoke(CartAction.ADD_TO_CART).run { lastAction = CartAction.ADD_TO_CART } }
            .doOnNext { setQuantity(this.quantity + 1) }

        val removeStream = binding.buttonRemoveProduct.clicks()
            .observeOnMainObservable()
            .filter { this.quantity > 0 && quantityPredicate(this.quantity) }
            .doOnNext { onTrackClick.invoke(CartAction.REMOVE_TO_CART).run { lastAction = CartAction.REMOVE_TO_CART } }
            .doOnNext { setQuantity(this.quantity - 1) }

        // The subscriber runs after both doOnNext steps of the same click, so the reported
        // quantity is already updated and clamped.
        Observable.merge(addStream, removeStream)
            .subscribe {
                onUpdateQuantity.invoke(lastAction, this.quantity)
            }
    }

    /**
     * Clamps before restyling. For example, with stock 3, a count of 5 becomes 3 and a count of -1
     * becomes 0.
     */
    private fun setQuantity(count: Int) {
        quantity = max(0, min(count, stock))

        refreshButtons()
    }
}
