/*
 * The result of checking one field: a key with its value, or a failure.
 */
package com.tortevio.online.views.dynamic

sealed class FormResult {
    class ValueResult(val key: String, val value: String) : FormResult()
    object ErrorResult : FormResult()
}
