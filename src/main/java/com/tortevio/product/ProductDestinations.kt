/*
 * Exposes the toWebview id resource as a static field.
 */
package com.tortevio.product

import com.tortevio.R

object ProductDestinations {
    @JvmField val toWebview = R.id.toWebview
}
