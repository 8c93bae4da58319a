/*
 * Returns 0 for a header and dpToPx of 1 otherwise; position and isAd are ignored.
 */
package com.tortevio.online.plp

import app.util.dpToPx

object FirstFlagSpanSize : (Int, Boolean, Boolean) -> Int {
    override fun invoke(position: Int, isHeader: Boolean, isAd: Boolean): Int {
        return if (isHeader) 0 else 1.dpToPx
    }
}
