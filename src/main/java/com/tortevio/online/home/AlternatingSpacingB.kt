/*
 * Gives 16 dp as pixels when the first argument is even, else 6 dp; both flags are ignored.
 */
package com.tortevio.online.home

import app.util.dpToPx

private object AlternatingSpacingB : Function3<Int, Boolean, Boolean, Int?> {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) = if (p1 % 2 == 0) 16.dpToPx else 6.dpToPx
}
