/*
 * Returns dpToPx of 4 on every call, ignoring the position and both boolean flags.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object FixedFourSpanSizeLate : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, showAd: Boolean, showSpecialAd: Boolean): Int {
        return 4.dpToPx
    }
}
