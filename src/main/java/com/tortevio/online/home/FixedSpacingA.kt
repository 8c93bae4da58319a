/*
 * Spacing callback that always returns 4 dp in pixels, ignoring all three arguments.
 */
package com.tortevio.online.home

import app.util.dpToPx

private object FixedSpacingA : Function3<Int, Boolean, Boolean, Int?> {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) = 4.dpToPx
}
