/*
 * Show/dismiss contract implemented by LottieDialog and the do-nothing NoOpDialog.
 */
package com.tortevio.core

interface DialogHandle {
    fun show()
    fun dismiss()
}
