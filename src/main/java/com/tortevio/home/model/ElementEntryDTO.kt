package com.tortevio.home.model

/**
 * One field of a CRM form; options are set for the choice types.
 */
data class ElementEntryDTO(
    val key: String?,
    val label: String?,
    val placeholder: String?,
    val required: Boolean?,
    val type: ElementEntryTypeDTO?,
    val options: List<OptionEntryDTO>?,
)
