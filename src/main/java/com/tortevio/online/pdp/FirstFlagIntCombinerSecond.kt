package com.tortevio.online.pdp

import app.util.dpToPx

/**
 * Returns 0 when the first flag is set, otherwise 4 converted with dpToPx.
 */
private object FirstFlagIntCombinerSecond : (Int, Boolean, Boolean) -> Int {
    /**
     * The number and second flag never affect the result here.
     */
    override fun invoke(number: Int, firstFlag: Boolean, secondFlag: Boolean): Int {
        return if (firstFlag) 0 else 4.dpToPx()
    }
}
