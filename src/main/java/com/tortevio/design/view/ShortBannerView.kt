/*
 * Renders a short banner from a ShortBannerUi: bind() fills an icon, an underlined link label, an
 * optional copyable discount code and an HTML message, and colours the text, background and border
 * from the banner type. The message starts collapsed to collapsedLines. Taps on the root switch
 * between that and unlimited lines through expand() and collapse(), which keep the expanded flag
 * in step with maxLines. The host gets link taps and do-not-show-again taps through the callbacks
 * passed to bind(), and the view makes itself visible at the end of each bind.
 */
package com.tortevio.design.view

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.design.model.ShortBannerUi
import databinding.ShortBannerBinding
import app.ui.extensions.setDrawableWithTint
import app.ui.extensions.setVisible
import helpers.applyBackgroundAndStroke
import helpers.copyToClipboard
import designsystem.AppDrawables
import designres.DrawableRes
import app.res.StringRes
import transitions.TransitionHelper

class ShortBannerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = ShortBannerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val collapsedLines = 3
    /**
     * Mirrors whether maxLines is unlimited; it is read after each toggle to pick the chevron
     * icon.
     */
    private var expanded = false
    private val copyResetDelayMs = 1500L

    private fun collapse() {
        binding.txtMessage.maxLines = collapsedLines
        expanded = false
    }

    private fun expand() {
        binding.txtMessage.maxLines = Int.MAX_VALUE
        expanded = true
    }

    private fun toggleExpanded() {
        // The choice comes from maxLines, not the flag: at 3 lines it expands, at Int.MAX_VALUE it
        // collapses, and then the layout change is animated on the root.
        if (binding.txtMessage.maxLines != Int.MAX_VALUE) expand() else collapse()
        TransitionHelper.animateLayoutChanges(binding.root)
    }

    fun bind(
        data: ShortBannerUi,
        showStroke: Boolean = true,
        onDeeplinkClick: (DeeplinkResult) -> Unit,
        onDoNotShowAgainClicked: (id: String) -> Unit,

        ) {
        // Icono
        data.iconApp.drawable?.let { resId ->
            binding.tvIcon.setDrawableWithTint(
                ContextCompat.getDrawable(context, resId),
                data.bannerType.stroke
            )
        }
        val deeplink = binding.txtDeeplink
        val defaultLabel = deeplink.context.getString(StringRes.default_deeplink_label)
        // A null labelDeeplink falls back to the default label string resource.
        val labelText = data.labelDeeplink ?: defaultLabel
        val underline = SpannableString(labelText).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        deeplink.text = underline
        data.deeplink?.let { link ->
            deeplink.setOnClickListener { onDeeplinkClick.invoke(link) }
        }
        // The link row shows only for a non-null deeplink other than DeeplinkResult.Invalid; the
        // click listener above is still set for Invalid, but the row stays hidden.
        val deeplinkAction = data.deeplink.takeIf { it != DeeplinkResult.Invalid }
        deeplink.setVisible(deeplinkAction != null)

        // ----------------- CÓDIGO DE DESCUENTO -----------------
        binding.llPromo.setVisible(false)
        // The promo row was hidden just above, so a null or empty code such as "" leaves it
        // hidden; only a non-empty code shows it.
        data.discountCode?.takeIf { it.isNotEmpty() }?.let { code ->
            binding.llPromo.setVisible(true)
            binding.txtDiscountCode.text = code

            // Tapping copies the code and switches the label and icon to the copied state; after
            // copyResetDelayMs (1500 ms) the posted runnable restores the copy label and icon.
            binding.lyDiscountCode.setOnClickListener {
                copyToClipboard(context, code)
                binding.txtCopyLabel.text = context.getString(StringRes.code_copied)
                binding.imgCopy.setImageResource(AppDrawables.ic_check_dark_round)

                binding.lyDiscountCode.postDelayed({
                    binding.txtCopyLabel.text = context.getString(StringRes.copy_code)
                    binding.imgCopy.setImageResource(DrawableRes.ContentCopyIcon)
                }, copyResetDelayMs)
            }
        }

        binding.txtMessage.setTextColor(data.bannerType.stroke)
        binding.txtDeeplink.setTextColor(data.bannerType.stroke)
        binding.txtDoNotShowAgain.setTextColor(data.bannerType.stroke)

        binding.root.background = ContextCompat.getDrawable(context, DrawableRes.widgetBannerBackground)
        // When showStroke is false the stroke takes the background colour, so the border blends
        // into the fill rather than being removed.
        val strokeColor = when {
            !showStroke -> data.bannerType.background
            else -> data.bannerType.stroke
        }
        binding.root.background.applyBackgroundAndStroke(data.bannerType.background, strokeColor)

        // Each bind starts with the message collapsed to collapsedLines.
        collapse()

        // The chevron follows the flag that toggleExpanded sets: up when expanded, down when
        // collapsed.
        root@ binding.root.setOnClickListener {
            toggleExpanded()
            val iconRes = if (expanded) AppDrawables.ic_chevron_up else AppDrawables.ic_chevron_down
            binding.ivExpand.setImageResource(iconRes)
        }
        binding.txtMessage.apply {
            text = data.textHtml

            // The expand chevron is only shown when the text overflows the collapsed line count
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (lineCount > collapsedLines) binding.ivExpand.setVisible(true)
            }
        }
        // Passes the banner's id to the caller's callback.
        binding.txtDoNotShowAgain.setOnClickListener {
            onDoNotShowAgainClicked(data.id)
        }
        setVisible(true)
    }
}
