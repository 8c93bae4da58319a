/*
 * Error message with the titled icon, a given title and an optional description.
 */
package app.message2

import app.error4.ErrorMessage
import app.order.common.ColorResources

class TitledMessageItem(title: String, description: String?) : ErrorMessage(
    ColorResources.titledStatusIcon,
    title,
    description = description
)
