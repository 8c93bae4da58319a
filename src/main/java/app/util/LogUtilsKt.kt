/*
 * Gives any object's runtime simple class name as a log tag, also callable from Java as logTagOf.
 */
package app.util

val Any.logTag: String
    get() = this::class.java.simpleName

fun Any.logTag(): String = logTag

@JvmName("logTagOf")
fun logTag(any: Any): String = any.logTag
