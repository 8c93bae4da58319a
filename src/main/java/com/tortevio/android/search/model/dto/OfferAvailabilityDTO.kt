/*
 * Groups nullable stock, start string and OfferAvailabilityStatus imported from the bo package.
 */
package com.tortevio.android.search.model.dto

import com.tortevio.android.search.model.bo.OfferAvailabilityStatus

data class OfferAvailabilityDTO(
    val stock: Int?,
    val starts: String?,
    val status: OfferAvailabilityStatus?)
