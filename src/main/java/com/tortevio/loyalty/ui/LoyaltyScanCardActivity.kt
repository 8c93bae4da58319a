/*
 * Shows a loyalty card full screen with its logo, number and barcode, and keeps the screen on at
 * full brightness while it is open. The number arrives in the "cardNumberValue" extra. The barcode
 * is drawn only after barcodeImage has been laid out, and only for a number that a LoyaltyCard
 * built from it does not report as obscured.
 */
package com.tortevio.loyalty.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.tortevio.core.analytics.trackOnScreen
import com.tortevio.core.extension.BarcodeExtensions
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.LoyaltyDrawables
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.databinding.LoyaltyScanCardBinding
import com.tortevio.loyalty.ui.save.data.TypeCardLoyalty
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.extensions.loadBarcode
import com.tortevio.ui.outline.OutlineClipProvider
import com.bumptech.glide.Glide

class LoyaltyScanCardActivity
    : BaseActivity<LoyaltyScanCardBinding, ViewModel>(LoyaltyLayouts.scanCardLayout) {

    // This is null when the extra is missing or is not a String, and in that case the number text
    // and the barcode stay empty.
    private val cardNumber: String? by lazy {
        val data = intent?.extras?.get("cardNumberValue")
        if (data !is String) {
            null
        } else {
            data
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun setupViews() {
        binding.cardContainer.outlineProvider = OutlineClipProvider()
        Glide.with(this)
            .load(LoyaltyDrawables.cardLogo)
            .into(binding.cardImage)
        binding.cardNumberText.text = cardNumber
        binding.barcodeImage.viewTreeObserver.addOnGlobalLayoutListener(object :
          ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The listener removes itself first, so the barcode is encoded once, on the first
                // layout pass, and not again on later passes.
                binding.barcodeImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val value = cardNumber
                if (value != null) {
                    value.let { LoyaltyCard(cardNumber = value)}.let {
                    if (!it.isObscured) {
                        val image = BarcodeExtensions.encode(value)
                        // contains finds a type label anywhere in the number, not only at its
                        // start, so any number that holds one of the three labels keeps its digits
                        // unchanged.
                        val isAuchan = value.contains(TypeCardLoyalty.BELTALIX.label()) ||
                                value.contains(TypeCardLoyalty.AUCHAN.label()) ||
                                value.contains(TypeCardLoyalty.FINANCE.label())
                        // Numbers without a known card type get a leading zero
                        binding.barcodeImage.loadBarcode(if (isAuchan) value else "0${value}", image)
                    }
                }}
            }
        })
        binding.closeButton.setOnClickListener {onCloseClicked (it)}
    }
    override fun trackScreen() {
        analytics.trackOnScreen("ACCOUNT", "ACCOUNT_MYCARDS_LOYALTY_DETAIL")
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // These settings apply only to this window while it is shown, and 1.0f is the top of the 0
        // to 1 brightness range.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val params = window.attributes
        params.screenBrightness = 1.0f
        window.attributes = params
    }

}
