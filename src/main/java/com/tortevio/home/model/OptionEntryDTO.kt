/*
 * One choice, as value and label, in ElementEntryDTO.options.
 */
package com.tortevio.home.model

data class OptionEntryDTO(
    val value: String?,
    val label: String?,
)
