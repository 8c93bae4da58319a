/*
 * Maps an availability DTO, throwing MappingException when stock or status is missing. starts is
 * passed through unchanged and may be null.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.OfferAvailabilityDTO
import com.tortevio.core.extension.MappingException

fun OfferAvailabilityDTO.toOfferAvailability() = OfferAvailability(
    stock?.toInt() ?: throw MappingException("[OfferAvailabilityDTO] stock can't be null"),
    starts,
    status ?: throw MappingException("[OfferAvailabilityDTO] status can't be null")
)
