/*
 * Lists banner template kinds; NONE_BANNER and UNKNOWN are distinct constants.
 */
package com.tortevio.core.repositories.content.data

enum class TemplateType {
    CANCELABLE_BANNER,
    REDIRECT_BANNER,
    NONE_BANNER,
    UNKNOWN
}
