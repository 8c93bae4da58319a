/*
 * Returns dpToPx of 12 when isSpecialAd is true and 0 otherwise; position and isHeader are unused.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object ThirdFlagSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, isHeader: Boolean, isSpecialAd: Boolean): Int {
        return if (isSpecialAd) 12.dpToPx else 0
    }
}
