/*
 * Spacing lambda: 16 dp when its second argument is true, otherwise 8 dp.
 */
package com.tortevio.design.widgets

import app.util.dpToPx

internal val BackgroundSpacingSelector = { _: Int, first: Boolean, _: Boolean ->
    dpToPx(if (first) 16 else 8)
}
