/*
 * Immutable inbox message; id, title, send date and read flag are required, while the text and URL
 * fields may be null.
 */
package com.tortevio.message.model

import java.util.Date

data class MessageInBox(
    val id: String,
    val title: String,
    val sendDate: Date,
    val isRead: Boolean,
    val description: String?,
    val subTitle: String?,
    val imageUrl: String?,
    val linkUrl: String?
)
