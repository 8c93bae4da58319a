/*
 * Error message for the memo list: a fixed icon, a title and description read from the context,
 * and the caller's retry action. A null context leaves both texts null.
 */
package com.tortevio.android.memo.list

import android.content.Context
import app.error4.ErrorMessage
import memoresources.DrawableResources
import memoresources.ErrorResources

class MemoErrorState(
    private val context: Context?,
    retryAction: () -> Unit
) : ErrorMessage(
    icon = DrawableResources.ERROR_ICON,
    title = context?.getString(ErrorResources.TITLE),
    description = context?.getString(ErrorResources.DESCRIPTION),
    retryAction = retryAction
)
