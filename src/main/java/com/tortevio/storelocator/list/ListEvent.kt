/*
 * The store list accepts one input event, a search reset carrying no data.
 */
package com.tortevio.storelocator.list

sealed class ListEvent {

    data object ResetSearch : ListEvent()
}
