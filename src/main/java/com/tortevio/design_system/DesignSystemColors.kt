/*
 * Exposes four color resource ids as static fields readable from Java and Kotlin alike.
 */
package com.tortevio.design_system

import com.tortevio.R

object DesignSystemColors {
    @JvmField val openStatusColor = R.color.open_status_color
    @JvmField val closedStatusColor = R.color.closed_status_color
    @JvmField val Highlight = R.color.highlight
    @JvmField val Default = R.color.default_color
}
