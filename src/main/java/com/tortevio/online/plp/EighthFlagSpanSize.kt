/*
 * Returns dpToPx of 8 when isAd is true and 0 otherwise, ignoring position and isHeader.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object EighthFlagSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, isHeader: Boolean, isAd: Boolean): Int {
        return if (isAd) 8.dpToPx else 0
    }
}
