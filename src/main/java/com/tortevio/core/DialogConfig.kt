/*
 * Optional title, message and two button actions for a dialog; every field defaults to null.
 */
package com.tortevio.core

class DialogConfig (
    val titleId: TextResource? = null,
    val messageId: TextResource? = null,
    val positiveButton: DialogAction? = null,
    val negativeButton: DialogAction? = null
): TextProvider {
}
