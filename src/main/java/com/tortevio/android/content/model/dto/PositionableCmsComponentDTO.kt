/*
 * Gives components an optional position, which implementers may narrow to a non-null Int.
 */
package com.tortevio.android.content.model.dto

interface PositionableCmsComponentDTO {
    val position: Int?
}
