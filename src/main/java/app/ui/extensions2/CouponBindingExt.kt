package app.ui.extensions2

import androidx.core.view.isVisible
import app.databinding.CouponBinding
import app.offer.ActionChip
import app.offer.ActionConfig
import app.ui.extensions.setUnderline
import com.tortevio.design.state.CouponUi

/**
 * Shows a discount chip: its label in the chip colours and, when it has one, its action, which is
 * passed to onAction on click.
 */
fun CouponBinding.bindFlap(chip: ActionChip, onAction: (ActionConfig) -> Unit) {
    val context = root.context
    root.setBackgroundResource(chip.backgroundColor)
    couponLabel.text = chip.label.resolve(context)
    couponLabel.setTextColor(context.getColor(chip.color))
    val actionConfig = chip.actionConfig
    couponAction.isVisible = actionConfig != null
    if (actionConfig != null) {
        couponAction.text = actionConfig.text.resolve(context)
        couponAction.setCompoundDrawablesRelativeWithIntrinsicBounds(actionConfig.drawable ?: 0, 0, 0, 0)
        couponAction.setUnderline(actionConfig.isUnderLine)
        root.setOnClickListener { onAction(actionConfig) }
    } else {
        root.setOnClickListener(null)
        root.isClickable = false
    }
}

/**
 * Shows a coupon label; the coupon has no action of its own here.
 */
fun CouponBinding.bindCoupon(coupon: CouponUi) {
    couponLabel.text = coupon.label
    couponAction.isVisible = false
}
