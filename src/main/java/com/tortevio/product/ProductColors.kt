/*
 * Exposes two tab text color resource ids as static fields.
 */
package com.tortevio.product

import com.tortevio.R

object ProductColors {
    @JvmField val tabSelectedText = R.color.tab_selected_text
    @JvmField val tabUnselectedText = R.color.tab_unselected_text
}
