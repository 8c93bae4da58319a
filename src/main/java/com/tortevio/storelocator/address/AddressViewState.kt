/*
 * Enumerates every state the address screen can be rendered in, from loading and error through
 * results, a partner card and a link to open.
 */
package com.tortevio.storelocator.address

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.storelocator.model.PartnerResult
import com.tortevio.storelocator.model.StoreLocatorItem

sealed class AddressViewState {
    object ViewStateClose : AddressViewState()
    /**
     * The list holds only Search items, not other StoreLocatorItem kinds.
     */
    data class ViewStateShowList(val value: List<StoreLocatorItem.Search>) : AddressViewState()
    object ViewStateEmpty : AddressViewState()
    data class ViewStateLoading(val value: LoaderType) : AddressViewState()
    data class ViewStateError(val value: TextProvider) : AddressViewState()
    data class ViewStateCard(val value: PartnerResult) : AddressViewState()
    data class ViewStateOpenLink(val value: String) : AddressViewState()
    data class ViewStateResults(val value: String) : AddressViewState()
    object ViewStateClear : AddressViewState()
}
