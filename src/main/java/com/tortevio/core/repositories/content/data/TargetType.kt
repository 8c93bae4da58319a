/*
 * Lists target kinds, keeping NONE and UNKNOWN as separate constants.
 */
package com.tortevio.core.repositories.content.data

enum class TargetType {
    PRODUCT,
    CATEGORY,
    KEYWORDS,
    DEEPLINK,
    REDIRECT_WEBSITE,
    NONE,
    UNKNOWN
}
