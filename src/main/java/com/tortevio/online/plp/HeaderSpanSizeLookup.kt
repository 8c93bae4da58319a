/*
 * Position 0 gets a span of 2 and every other position gets 1, so position 5 returns 1.
 */
package com.tortevio.online.plp

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
