/*
 * Builds a Flap from either a FlapDTO or an OfferFlapDTO using the same rules. The id, type, label
 * and the template's background and text colours are required, and a missing one throws
 * MappingException naming that field. JvmName fixes the Java class name to FlapKt.
 */
@file:JvmName("FlapKt")

package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FlapDTO
import com.tortevio.android.search.model.dto.OfferFlapDTO
import com.tortevio.core.extension.MappingException

/**
 * A missing template fails on backgroundColor first; position defaults to 0, and description and
 * url stay optional.
 */
internal fun FlapDTO.toFlap(): Flap {
    return Flap(
        id = this.id ?: throw MappingException("[FlapDTO] id can't be null"),
        type = this.type ?: throw MappingException("[FlapDTO] type can't be null"),
        label = this.label ?: throw MappingException("[FlapDTO] label can't be null"),
        backgroundColor = this.template?.backgroundColor
            ?: throw MappingException("[FlapDTO] template.backgroundColor can't be null"),
        textColor = this.template?.textColor
            ?: throw MappingException("[FlapDTO] template.textColor can't be null"),
        position = this.template?.position ?: 0,
        description = this.description,
        url = this.url
    )
}

/**
 * Mirrors FlapDTO.toFlap field for field, error messages included.
 */
internal fun OfferFlapDTO.toFlap(): Flap {
    return Flap(
        id = this.id ?: throw MappingException("[FlapDTO] id can't be null"),
        type = this.type ?: throw MappingException("[FlapDTO] type can't be null"),
        label = this.label ?: throw MappingException("[FlapDTO] label can't be null"),
        backgroundColor = this.template?.backgroundColor
            ?: throw MappingException("[FlapDTO] template.backgroundColor can't be null"),
        textColor = this.template?.textColor
            ?: throw MappingException("[FlapDTO] template.textColor can't be null"),
        position = this.template?.position ?: 0,
        description = this.description,
        url = this.url
    )
}
