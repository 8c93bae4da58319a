package com.tortevio.home.model

/**
 * A CRM form as the form service returns it: its name, submit label and fields.
 */
data class ElementEntryResultDTO(
    val name: String?,
    val submitLabel: String?,
    val keys: List<ElementEntryDTO>?,
)
