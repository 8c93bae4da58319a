/*
 * Exposes one layout resource id as a static field for Java.
 */
package com.tortevio.navigation.myproducts

import com.tortevio.R

object MyProductsLayouts {
    @JvmField val FRAGMENT = R.layout.fragment
}
