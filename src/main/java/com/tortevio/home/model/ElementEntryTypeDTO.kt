/*
 * Field kinds a form entry can take; ElementEntryDTO.type holds one.
 */
package com.tortevio.home.model

enum class ElementEntryTypeDTO {
    TEXT,
    TEXT_AREA,
    SELECT,
    CHECKBOX,
    RADIO,
    DATE,
}
