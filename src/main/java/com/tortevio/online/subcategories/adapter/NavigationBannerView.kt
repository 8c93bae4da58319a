/*
 * Renders one navigation banner item into an inflated layout and reports taps on it as a stream.
 * bind fills the date, title, main text, sponsor label and bottom text, applies an optional text
 * color, and then picks one of two layouts. With an image, the text block gets back the
 * constraints and background captured at construction. Without one, the text block is pinned to
 * the parent top over a tinted card. Because those originals are read once before any bind, a
 * reused view can switch back from the imageless layout.
 */
package com.tortevio.online.subcategories.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.tortevio.online.databinding.ViewNavigationBannerBinding
import com.tortevio.online.R
import app.ui.extensions.setTextColorHex
import app.ui.extensions3.loadTopCorners
import app.ui.extensions3.setBackgroundTint
import app.ui.extensions3.setTextOrHide
import app.util.formatLongDate
import com.tortevio.online.home.state.BottomBannerUi
import designsystem.AppDrawables
import app.res.DimenRes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class NavigationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * A PublishSubject has no replay, so a subscriber only sees taps made after it subscribes.
     */
    private val deeplinkSubject = PublishSubject.create<BottomBannerUi.ApplicationNavigationBannerComponent>()

    val onDeeplinkClicked: Observable<BottomBannerUi.ApplicationNavigationBannerComponent> = deeplinkSubject

    private val binding = ViewNavigationBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at construction, before any bind can change them, so an item with an image can restore
     * them after an imageless item rewrote them on the same view.
     */
    private val defaultTextTopToBottom = (binding.textLayout.layoutParams as ConstraintLayout.LayoutParams).topToBottom
    private val defaultTextTopToTop = (binding.textLayout.layoutParams as ConstraintLayout.LayoutParams).topToTop
    private val defaultTextBackground = binding.textLayout.background

    fun bind(item: BottomBannerUi.ApplicationNavigationBannerComponent) = with(binding) {
        // When endDate, sponsored or bottomText is missing, bind hides the date, sponsor or
        // bottom-text view.
        item.endDate?.let { endDate ->
            tvDisplayedDate.setTextOrHide(context.getString(R.string.displayed_date_format, endDate.formatLongDate()))
        }
        // setTextOrHide only runs when endDate is present, so this line is what hides a date left
        // over from an item bound earlier.
        if (item.endDate == null) tvDisplayedDate.visibility = View.GONE

        tvTitle.setTextOrHide(item.title)
        tvMainText.setTextOrHide(item.mainText)

        if (item.sponsored) {
            tvSponsor.visibility = View.VISIBLE
        } else {
            tvSponsor.visibility = View.GONE
        }

        item.bottomText?.let { bottomText -> tvBottomText.setTextOrHide(bottomText) }
        if (item.bottomText == null) tvBottomText.visibility = View.GONE

        item.textColor?.let { textColor ->
            tvDisplayedDate.setTextColorHex(textColor)
            tvTitle.setTextColorHex(textColor)
            tvMainText.setTextColorHex(textColor)
            tvBottomText.setTextColorHex(textColor)
            // Index 2 of compoundDrawablesRelative is the end drawable, tinted to match the text;
            // a TextView with no end drawable returns null there and is skipped.
            tvBottomText.compoundDrawablesRelative[2]?.setColorFilter(textColor.toColorInt(), PorterDuff.Mode.SRC_IN)
            tvSponsor.setTextColorHex(textColor)
        }

        item.imageUrl?.let { imageUrl ->
            textLayout.layoutParams = (textLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = defaultTextTopToBottom
                topToTop = defaultTextTopToTop
            }
            textLayout.background = defaultTextBackground
            ivPicture.loadTopCorners(
                imageUrl,
                context.resources.getDimension(DimenRes.bannerImageCornerRadius),
                context.resources.getDimension(DimenRes.bannerImageCornerRadius)
            )
        } ?: run {
            // toColorInt parses the hex string with Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse; a null backgroundColor falls
            // back to white.
            mainLayout.setBackgroundTint(
                item.backgroundColor
                    ?.toColorInt()
                    ?: Color.WHITE
            )

            textLayout.layoutParams = (textLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Clears the top-to-bottom link and anchors the text block's top to the parent
                // instead.
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            textLayout.background = ContextCompat.getDrawable(context, AppDrawables.bannerTextBackground)
        }
        // This runs in both branches, but mainLayout is only tinted when there is no image. For
        // example, an item with an image and "#FF0000" gets a red text block over an untinted
        // card.
        item.backgroundColor?.let { backgroundColor ->
            textLayout.setBackgroundTint(backgroundColor.toColorInt())
        }
        // The listener is replaced on every bind so that the lambda captures the item bound last.
        mainLayout.setOnClickListener {
            deeplinkSubject.onNext(item)
        }
    }

}
