package com.tortevio.online.views.dynamic

import android.os.Bundle
import io.reactivex.rxjava3.core.Observable

/**
 * A field view of the dynamic form: emits its key with its saved state on each change, and gives
 * its value for submission or shows why it is missing.
 */
interface FormField {
    val changed: Observable<Pair<String, Bundle>>

    fun getValueOrShowError(): FormResult
}
