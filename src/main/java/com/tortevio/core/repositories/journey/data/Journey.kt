/*
 * Journey data with lookups that return the first active context of a given type. Omitting
 * activeContexts gives one GROCERY and one ONLINE entry, but an explicit null makes every lookup
 * return null.
 */
package com.tortevio.core.repositories.journey.data

data class Journey(
    val id: String? = null,
    val address: Address? = null,
    val location: Location? = null,
    val hasMultipleLocalities: Boolean? = null,
    val offeringContexts: List<OfferingContext>? = null,
    val contextHistory: List<OfferingContext>? = null,
    val accuracy: String? = null,
    val activeContexts: List<ActiveContext>? = listOf(
        ActiveContext(type = ActiveContextType.GROCERY),
        ActiveContext(type = ActiveContextType.ONLINE)
    )
) {

    /**
     * A null list yields an empty list, and entries are ordered by comparing their type.
     */
    val sortedActiveContexts: List<ActiveContext> get() = activeContexts?.sortedBy { it.type } ?: emptyList()

    /**
     * Uses the first STORE entry; returns null if there is none or if its context is null.
     */
    fun getCurrentStoreContext(): OfferingContext? = activeContexts?.find { it.type == ActiveContextType.STORE }?.context

    fun getCurrentGroceryActiveContext(): ActiveContext? = activeContexts?.find { it.type == ActiveContextType.GROCERY }

    fun getCurrentGroceryContext(): OfferingContext? = getCurrentGroceryActiveContext()?.context

    /**
     * Returns false even when a GROCERY entry exists but its context is null.
     */
    fun hasGroceryContext(): Boolean {
        return getCurrentGroceryContext() != null
    }
}
