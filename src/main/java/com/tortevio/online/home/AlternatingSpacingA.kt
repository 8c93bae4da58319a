/*
 * Gives 6 dp as pixels when the first argument is even, else 16 dp; both flags are ignored.
 */
package com.tortevio.online.home

import app.util.dpToPx

private object AlternatingSpacingA : Function3<Int, Boolean, Boolean, Int?> {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) = if (p1 % 2 == 0) 6.dpToPx else 16.dpToPx
}
