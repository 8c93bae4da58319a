/*
 * Gathers navigation resource ids in one object; @JvmField makes each a static field that Java
 * reads without INSTANCE.
 */
package com.tortevio.navigation.home

import com.tortevio.R

object HomeNavigationIds {
    @JvmField val navHostContainer = R.id.navHostContainer
    @JvmField val productListFragment = R.id.productListFragment
    @JvmField val actionProductListToProduct = R.id.actionProductListToProduct
    @JvmField val productFragment = R.id.productFragment
    @JvmField val actionToImages = R.id.actionToImages
}
