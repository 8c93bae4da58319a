/*
 * Binds a video component into a card whose parts each depend on an optional field: main title,
 * play icon with a click that opens videoUrl, text colors, card background and call-to-action
 * button. The default top margin and text colors are captured once at construction, and each bind
 * either applies the item's values or restores those defaults, so a recycled holder carries
 * nothing over from the previous item. A fresh mutated background drawable is built on every bind
 * and attached at the end.
 */
package ui.carousel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.plp.mapper.PlpCallbacks
import app.binding2.CartItemBinding
import designsystem.AppDrawables
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import app.product.card.BindableViewHolder
import app.dashboard.model.ComponentUi
import app.res.DimenRes
import theme.PriceColorRes
import app.ui.extensions.setBackgroundTintHex
import app.ui.extensions.setTextColorHex
import app.util.setTopMargin
import app.util.toHexColorString

class VideoCardViewHolder(
    private val binding: CartItemBinding,
    private val actionState: PlpCallbacks,
) : BindableViewHolder<ComponentUi.VideoComponentUi>(binding.root) {

    /**
     * Read from the inflated layout once, before any bind can zero it, and falls back to 0 when
     * the params carry no margins.
     */
    private val defaultTopMargin =
        (binding.mainLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    /**
     * Saved as color state lists so an item without textColor gets back the layout's colors
     * instead of a hex color left by an earlier item.
     */
    private val defaultTitleColors = binding.title.textColors
    private val defaultDescriptionColors = binding.description.textColors

    override fun bind(item: ComponentUi.VideoComponentUi, position: Int) {
        val context = itemView.context
        // Without a main title the view is hidden and mainLayout's top margin is zeroed, so no
        // empty gap stays above the card.
        item.mainTitle?.let {
            binding.mainLayout.setTopMargin(defaultTopMargin)
            binding.mainTitle.setTextOrHide(it)
        } ?: run {
            binding.mainLayout.setTopMargin(0)
            binding.mainTitle.visibility = View.GONE
        }
        binding.previewVideo.loadRoundedImage(item.imageUrl, context.resources.getDimensionPixelSize(DimenRes.videoCornerRadius))
        binding.title.text = item.title
        binding.description.setTextOrHide(item.subTitle)
        // The play image is shown, and the preview opens the video, only when videoUrl is present.
        if (item.videoUrl != null) {
            binding.image.visibility = View.VISIBLE
            binding.previewVideo.setOnClickListener { actionState.openWebView.invoke(item.videoUrl) }
        } else {
            binding.image.visibility = View.GONE
            binding.previewVideo.setOnClickListener(null)
        }
        // mutate() keeps setColor from changing the drawable state shared with other cards. The
        // resource must be a GradientDrawable, or the cast throws.
        val drawable = (ContextCompat.getDrawable(context, AppDrawables.cardBackground)?.mutate() as GradientDrawable)
        item.textColor?.let {
            binding.title.setTextColorHex(it)
            binding.description.setTextColorHex(it)
        } ?: run {
            binding.title.setTextColor(defaultTitleColors)
            binding.description.setTextColor(defaultDescriptionColors)
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and a null
        // backgroundColor uses the defaultBackground color resource.
        drawable.setColor(
            item.backgroundColor?.let { Color.parseColor(it) } ?: context.getColor(
                PriceColorRes.defaultBackground)
        )
        item.deepLink?.let { deeplink ->
            val backgroundColor = item.CTABackgroundColor ?: (item.backgroundColor ?: Color.GRAY.toHexColorString())
            val textColor = item.CTATextColor ?: Color.BLACK.toHexColorString()
            binding.callToAction.setTextOrHide(item.callToActionTitle)
            binding.callToAction.setTextColorHex(textColor)
            binding.callToAction.setBackgroundTintHex(backgroundColor)
            binding.callToAction.setOnClickListener { actionState.onDeeplinkClicked.invoke(deeplink) }
        } ?: run { binding.callToAction.visibility = View.GONE }
        binding.mainLayout.background = drawable
    }
}
