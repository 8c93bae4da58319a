package com.tortevio.online.pdp

import app.util.dpToPx

/**
 * Returns 0 when the second flag is set, otherwise 4 converted with dpToPx.
 */
private object SecondFlagIntCombiner : (Int, Boolean, Boolean) -> Int {
    /**
     * The number and first flag never affect the result here.
     */
    override fun invoke(number: Int, firstFlag: Boolean, secondFlag: Boolean): Int {
        return if (secondFlag) 0 else 4.dpToPx()
    }
}
