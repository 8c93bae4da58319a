package animation

import android.view.animation.Interpolator

/**
 * Maps a fade progress to an alpha: linear, kept within 0..1 so inputs past either end give a
 * fully hidden or fully shown view.
 */
class FadeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input.coerceIn(0f, 1f)
}
