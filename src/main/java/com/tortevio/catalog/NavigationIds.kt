package com.tortevio.catalog

import com.tortevio.R

/**
 * Navigation ids for catalog and locator screens, held as JvmField fields so Java code reads them
 * as static fields. Each value is taken from R when the object is first loaded.
 */
object NavigationIds {
    @JvmField val actionCatalogDetailFragmentToCatalogProductDetailFragment = R.id.actionCatalogDetailFragmentToCatalogProductDetailFragment
    @JvmField val checkoutWebview = R.id.checkoutWebview
    @JvmField val actionLocateListFragmentToAddressFragment = R.id.actionLocateListFragmentToAddressFragment
    @JvmField val actionTabStoreLocatorToFilterDeliveryFragment = R.id.actionTabStoreLocatorToFilterDeliveryFragment
}
