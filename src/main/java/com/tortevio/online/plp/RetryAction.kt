package com.tortevio.online.plp

import app.home.ui.ComponentListAdapter

/**
 * Callback bound to the adapter's retry action.
 *
 *
 * @param receiver adapter whose retry is invoked
 */
internal class RetryAction(receiver: ComponentListAdapter) :
    () -> Unit by receiver::retry
