/*
 * A promo banner that pops in, updates in place, and pops out using view animations. showState
 * binds the banner text and colour, makes the view visible, and starts the matching animation on
 * the root. All three animations share one listener. It shows the root whenever any animation
 * starts, and clears visibility only when the out animation ends. A Hide state therefore leaves
 * the banner on screen until its exit animation has finished.
 */
package com.tortevio.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.BounceInterpolator
import databinding.PromoBinding
import designres.AnimationRes
import app.ui.extensions.setBackgroundTintHex
import app.ui.extensions.setVisible
import app.offer.OfferPromoState
import app.offer.PromoBanner

class PopInPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = PromoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shared by all three animations; only the end of the out animation hides both the root and
     * this view.
     */
    private val listener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            // The identity check is needed because the listener is shared; the in and update
            // animations end with the banner still visible.
            if (animation !== animPromoOut) return
            binding.root.setVisible(false)
            setVisible(false)
        }

        override fun onAnimationStart(animation: Animation?) {
            binding.root.setVisible(true)
        }

    }

    /**
     * Loaded lazily on first use, so the animation exists only after binding is ready and is
     * reused on each later show.
     */
    private val animPromoIn by lazy {
        AnimationUtils.loadAnimation(binding.root.context, AnimationRes.promo_in).apply {
            interpolator = BounceInterpolator(1, 1.0)
            setAnimationListener(listener)
        }
    }

    private val animPromoUpdate by lazy {
        AnimationUtils.loadAnimation(binding.root.context, AnimationRes.promo_update).apply {
            setAnimationListener(listener)
        }
    }

    private val animPromoOut: Animation by lazy {
        AnimationUtils.loadAnimation(binding.root.context, AnimationRes.promo_out).apply {
            interpolator = BounceInterpolator(1, 1.0)
            setAnimationListener(listener)
        }
    }

    private fun bindPromo(promoInfo: PromoBanner) {
        // colorId names a string resource that holds a hex colour, which is applied as the root's
        // background tint.
        binding.root.setBackgroundTintHex(context.getString(promoInfo.colorId))
        binding.tvTitle.text = promoInfo.title.resolve(binding.root.context)
        binding.tvDescription.text = promoInfo.description.resolve(binding.root.context)
    }

    fun showState(state: OfferPromoState) {
        when (state) {
            is OfferPromoState.OfferPromoShown -> {
                bindPromo(state.offerPromoUI)

                // Rewinds the reused Animation instance so it plays from the start even if it ran
                // or was interrupted before.
                animPromoIn.reset()
                setVisible(true)
                binding.root.startAnimation(animPromoIn)
            }
            is OfferPromoState.OfferPromoPending -> {
                bindPromo(state.offerPromoUI)

                animPromoUpdate.reset()
                setVisible(true)
                binding.root.startAnimation(animPromoUpdate)
            }
            is OfferPromoState.Hide -> {
                // Hide keeps the current text and colour, and visibility is left on until
                // onAnimationEnd for this animation.
                animPromoOut.reset()
                binding.root.startAnimation(animPromoOut)
            }
        }
    }
}
