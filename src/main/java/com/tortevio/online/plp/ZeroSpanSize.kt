/*
 * Returns dpToPx of 0 on every call, ignoring all three arguments.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object ZeroSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, showAd: Boolean, showSpecialAd: Boolean): Int {
        return 0.dpToPx
    }
}
