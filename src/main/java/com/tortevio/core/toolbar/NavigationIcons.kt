/*
 * Both fields hold the same back drawable id, readable from Java.
 */
package com.tortevio.core.toolbar

import com.tortevio.R

object NavigationIcons {
    @JvmField val BACK = R.drawable.back
    @JvmField val back = R.drawable.back
}
