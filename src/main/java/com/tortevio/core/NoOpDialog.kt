/*
 * DialogHandle whose show and dismiss do nothing; it is the default value of the activity's dialog
 * handle.
 */
package com.tortevio.core

object NoOpDialog: DialogHandle {
    private val defaultType: LoaderType = LoaderType.Spinner
    override fun show() {}

    override fun dismiss() {}
}
