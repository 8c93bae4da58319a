/*
 * Spacing lambda: 16 dp when its third argument is true, otherwise 8 dp.
 */
package com.tortevio.design.widgets

import app.util.dpToPx

internal val StrokeSpacingSelector = { _: Int, _: Boolean, last: Boolean ->
    dpToPx(if (last) 16 else 8)
}
