/*
 * Re-exports the design module's AddToCartView styleable array and its layoutMode index as static
 * fields.
 */
package designres

import com.tortevio.design.R

object AddToCartStyleable {
    @JvmField val attrs = R.styleable.AddToCartView
    @JvmField val layoutMode = R.styleable.AddToCartView_layoutMode
}
