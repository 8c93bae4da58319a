/*
 * Returns dpToPx of 0 on every call, whatever the position and both flags are.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object ZeroSpanSizeAlt : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, showAd: Boolean, showSpecialAd: Boolean): Int {
        return 0.dpToPx
    }
}
