package com.tortevio.storelocator.address

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import com.tortevio.storelocator.model.PartnerResult
import com.tortevio.storelocator.model.StoreLocatorItem

/**
 * States the address screen can be in. The object states carry no data and are single shared
 * instances. The data classes compare by their contents.
 */
sealed class AddressViewState {
    object ViewStateClose : AddressViewState()
    data class ShowList(val data: List<StoreLocatorItem.Search>) : AddressViewState()
    object ViewStateEmpty : AddressViewState()
    data class Loading(val type: LoaderType) : AddressViewState()
    data class Error(val strategy: TextProvider) : AddressViewState()
    data class ShowCard(val data: PartnerResult) : AddressViewState()
    data class OpenWebView(val data: String) : AddressViewState()
    data class ShowHome(val city: String) : AddressViewState()
    object ViewStateClear : AddressViewState()
}
