/*
 * Lists the orientations a category can take, including an UNKNOWN value.
 */
package com.tortevio.android.content.model.dto

enum class CategoryOrientation {
    CAPSULE,
    THEME,
    BUBBLE,
    UNKNOWN
}
