/*
 * Holds the default layout id, readable from Java.
 */
package com.tortevio.defi_beltalix

import com.tortevio.R

object DefiBeltalixLayouts {
    @JvmField val defaultLayout = R.layout.default_layout
}
