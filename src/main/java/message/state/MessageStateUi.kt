/*
 * UI state for one inbox message; title, description and imageUrl may be null, and dateLabel is a
 * TextResource rather than a plain string.
 */
package message.state

import com.tortevio.core.TextResource

data class MessageStateUi(
    val id: String,
    val title: String?,
    val dateLabel: TextResource,
    val isRead: Boolean,
    val description: String?,
    val imageUrl: String?,
    val deleteMode: Boolean,
)
