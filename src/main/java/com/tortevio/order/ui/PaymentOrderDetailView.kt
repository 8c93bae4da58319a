/*
 * Shows an order's payment breakdown in a layout inflated into this frame. bindPaymentDetail fills
 * each amount row from a PaymentOrderDetailUi. Each optional row's value text is set before its
 * flow group copies that view's isVisible, so the order within each pair matters.
 */
package com.tortevio.order.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.PaymentOrderDetailBinding
import app.order.mapping.PaymentOrderDetailUi
import androidx.core.view.isVisible
import app.ui.extensions.setVisible
import app.ui.extensions3.setTextOrHide

class PaymentOrderDetailView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  /**
   * Attached to this frame at construction, so bindPaymentDetail can be called at any point
   * afterwards.
   */
  private val binding = PaymentOrderDetailBinding.inflate(LayoutInflater.from(context), this, true)

  fun bindPaymentDetail(data: PaymentOrderDetailUi) {
    // The label is forced visible whatever setTextOrHide does to the value view next to it.
    binding.textviewPaymentMode.visibility = View.VISIBLE
    binding.textviewPaymentModeValue.setTextOrHide(data.typeName)

    binding.textviewPaymentTotalProductsValue.text = data.totalProducts.format()

    binding.textviewPaymentDiscountValue.setTextOrHide(data.discount?.format())
    binding.flowPaymentDiscount setVisible binding.textviewPaymentDiscountValue.isVisible

    binding.textviewPaymentTotalPrivateCopyValue.setTextOrHide(data.ecoPartCopyAmount?.format())
    binding.flowPaymentTotalPrivateCopy setVisible binding.textviewPaymentTotalPrivateCopyValue.isVisible

    binding.textviewPaymentTotalEcoValue.setTextOrHide(data.ecoPartAmount?.format())
    binding.flowPaymentTotalEco setVisible binding.textviewPaymentTotalEcoValue.isVisible

    // Without a spent amount there is nothing to show, instead of "- null"
    binding.textviewPaymentLoyaltySpentAmountValue.setTextOrHide(data.loyaltySpentAmount?.format()?.let { "- $it" })
    // The row also hides when the amount is exactly 0.0. A null amount is not equal to 0.0, so
    // that case depends on the value view alone.
    binding.flowPaymentLoyaltySpentAmount setVisible (binding.textviewPaymentLoyaltySpentAmountValue.isVisible && data.loyaltySpentAmount?.amount?.value != 0.0)

    binding.textviewPaymentTotalPreparationValue.setTextOrHide(data.deliveryAmount?.format())
    binding.flowPaymentTotalPreparation setVisible binding.textviewPaymentTotalPreparationValue.isVisible

    binding.textviewPaymentTotalValue.setTextOrHide(data.total.format())
  }

}
