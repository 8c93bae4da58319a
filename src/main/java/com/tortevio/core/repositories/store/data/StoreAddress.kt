package com.tortevio.core.repositories.store.data

/**
 * Latitude and longitude are nullable and may be missing independently.
 */
data class StoreAddress(

	val line: String?,

	val zipCode: String?,

	val city: String?,

	val latitude: Double?,

	val longitude: Double?
)
