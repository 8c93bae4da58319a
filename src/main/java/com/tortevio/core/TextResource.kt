/*
 * Text that becomes a String only when a Context is available. It can come from a literal or from
 * a string or plural resource, with or without format arguments.
 */
package com.tortevio.core

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class TextResource {
    data class Plain(val data: String): TextResource()
    data class NoArgs(@StringRes val id: Int): TextResource()
    /**
     * Formatted is not a data class, so two instances with the same arguments are not equal.
     */
    class Formatted(@StringRes val id: Int, vararg val argsParams: Any): TextResource()
    data class Plural(@PluralsRes val id: Int, val quantity: Int): TextResource()
    class PluralFormatted(@PluralsRes val id: Int, val quantity: Int, vararg val argsParams: Any): TextResource()
    data object Empty: TextResource()

    fun resolve(context: Context): String {
        return when(this) {
            is Plain -> this.data
            is NoArgs -> context.getString(this.id)
            is Formatted -> context.getString(this.id, *this.argsParams)
            is Plural -> context.resources.getQuantityString(this.id, this.quantity)
            is PluralFormatted -> context.resources.getQuantityString(this.id, this.quantity, *this.argsParams)
            is Empty -> ""
        }
    }
}
