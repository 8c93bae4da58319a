package com.tortevio.online.pdp

import app.util.dpToPx

/**
 * Always returns 0 converted with dpToPx, ignoring its arguments.
 */
private object ZeroIntCombinerThird : (Int, Boolean, Boolean) -> Int {
    /**
     * Every argument is ignored, so each call yields the same value.
     */
    override fun invoke(number: Int, firstFlag: Boolean, secondFlag: Boolean): Int {
        return 0.dpToPx()
    }
}
