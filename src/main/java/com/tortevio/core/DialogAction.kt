/*
 * Pairs a string resource id for a button label with its click callback.
 */
package com.tortevio.core

import androidx.annotation.StringRes

class DialogAction(
    @param:StringRes
    val actionId: Int,
    val onClick: () -> Unit
)
