package com.tortevio.android.search.model.dto

/**
 * DTO is an object that carries data between processes
 * SellerDTO represents the raw data of a seller.
 *
 * @property external the seller is external
 * @property id the id of the seller
 * @property name the name of the seller
 * @property type the type of the seller
 * @property storeReference the storeReference of the seller
 */
data class SellerDTO(
    val external: Boolean?,
    val id: String?,
    val name: String?,
    val type: String?,
    val storeReference: StoreReferenceDTO?
)
