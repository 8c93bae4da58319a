package com.tortevio.core.repositories.store.data

/**
 * Holds at most one phone number, which may be null.
 */
data class StoreContact(

	val phone: String?
)
