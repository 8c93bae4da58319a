/*
 * Converts an ImageDTO into an Image and throws MappingException instead of choosing a default
 * when a required field is missing.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.ImageDTO
import com.tortevio.core.extension.MappingException

fun ImageDTO.toImage(): Image {
    // A null url, width or height throws before any Image is built, while the nullable fields are
    // copied across unchanged.
    return Image(
        id = id,
        version = version,
        createdAt = createdAt,
        lastModifiedAt = lastModifiedAt,
        url = url ?: throw MappingException("[ProductImageFormatDTO] url can't be null"),
        mimeType = mimeType,
        width = width?.toInt()
            ?: throw MappingException("[ProductImageFormatDTO] width can't be null"),
        height = height?.toInt()
            ?: throw MappingException("[ProductImageFormatDTO] height can't be null"),
        alt = alt
    )
}
