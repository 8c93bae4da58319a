/*
 * Exposes one string resource id as a static field for Java callers.
 */
package app.order.detail

import com.tortevio.R

object DetailStringResources {
    @JvmField val referenceLabel = R.string.reference_label
}
