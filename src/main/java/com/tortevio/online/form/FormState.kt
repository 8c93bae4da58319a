/*
 * Models the four states a form screen moves through, two of them carrying data.
 */
package com.tortevio.online.form

import app.form.element.ElementContainer

sealed class FormState {
    object Loading : FormState()
    object Submitted : FormState()
    class Error(val messageId: Int) : FormState()
    class Loaded(val data: ElementContainer) : FormState()
}
