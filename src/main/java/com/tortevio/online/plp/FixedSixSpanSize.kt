/*
 * Returns dpToPx of 6 on every call, whatever the position and both flags are.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object FixedSixSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, showAd: Boolean, showSpecialAd: Boolean): Int {
        return 6.dpToPx
    }
}
