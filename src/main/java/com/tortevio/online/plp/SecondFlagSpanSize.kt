/*
 * Returns dpToPx of 12 when isHeader is true and 0 otherwise; position and isAd are ignored.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object SecondFlagSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, isHeader: Boolean, isAd: Boolean): Int {
        return if (isHeader) 12.dpToPx else 0
    }
}
