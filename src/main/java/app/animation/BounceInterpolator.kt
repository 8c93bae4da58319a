/*
 * Eases animation progress with a damped bounce: the output starts at 0 and ends at exactly 1.
 */
package app.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos

/**
 * 自定义弹簧
 *
 * @param energy 弹簧能量
 */
class BounceInterpolator(
    private val bounces: Int,
    private val energy: Double,
) : Interpolator {
    /**
     * Falls from 1 at x=0 to 0 at x=1, which shrinks the bounce to nothing.
     */
    private fun bounceCurve(x: Float): Double {
        return -(2 * (1 - x) * x * energy + x * x) + 1
    }

    override fun getInterpolation(x: Float): Float {
        return (-abs(cos(10 * x * bounces / PI)) * bounceCurve(x) + 1).toFloat()
    }
}
