/*
 * Enumerates seven target kinds, with NONE and UNKNOWN as constants separate from the five
 * concrete kinds.
 */
package com.tortevio.android.content.model

enum class TargetType {
    PRODUCT,
    CATEGORY,
    KEYWORDS,
    DEEPLINK,
    REDIRECT_WEBSITE,
    NONE,
    UNKNOWN
}
