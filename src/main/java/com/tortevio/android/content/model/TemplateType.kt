/*
 * Enumerates banner template kinds, keeping UNKNOWN as a constant separate from NONE_BANNER.
 */
package com.tortevio.android.content.model

enum class TemplateType {
    CANCELABLE_BANNER, REDIRECT_BANNER, NONE_BANNER, UNKNOWN
}
