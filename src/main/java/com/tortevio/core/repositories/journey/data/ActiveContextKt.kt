/*
 * Lookup helpers over active contexts: the store context and its name, and the context matching a
 * search offer's seller type.
 */
@file:JvmName("ActiveContextKt")

package com.tortevio.core.repositories.journey.data

import com.tortevio.core.repositories.search.data.offer.SearchOffer

fun List<ActiveContext>.getStoreContext() =
    this.find { it.type == ActiveContextType.STORE && it.context != null }

/**
 * An ONLINE seller maps to the first GROCERY entry; otherwise the first entry with the same type
 * wins, and a null offer or seller matches nothing.
 */
fun List<ActiveContext>.getOfferingContextWithOffer(searchOffer: SearchOffer?): OfferingContext? {

    // An online offer resolves to the grocery context
    return if (searchOffer?.context?.seller?.type == ActiveContextType.ONLINE) {
        this.find { it.type == ActiveContextType.GROCERY }
            ?.context
    } else {
        this.find {
            searchOffer?.context?.seller?.type == it.type
        }?.context
    }
}

fun List<ActiveContext>.getStoreName() = this
    .getStoreContext()
    ?.context
    ?.pointOfService
    ?.name

fun List<ActiveContext>.hasStoreSelected() = getStoreContext() != null
