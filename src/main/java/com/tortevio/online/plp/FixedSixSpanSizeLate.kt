/*
 * Returns dpToPx of 6 on every call, ignoring the position and both boolean flags.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object FixedSixSpanSizeLate : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, showAd: Boolean, showSpecialAd: Boolean): Int {
        return 6.dpToPx
    }
}
