/*
 * Passes each break-zone state it receives from the adapter straight to the fragment view model's
 * onBreakZoneClick, unchanged.
 */
package com.tortevio.online.plp

import app.plp.mapper.BreakZoneState

/**
 * Event handler that consumes adapter callbacks.
 */
internal class ActionForwarder(private val fragment: PLPFragment) : kotlin.jvm.functions.Function1<BreakZoneState, Unit> {


    override operator fun invoke(it: app.plp.mapper.BreakZoneState) = fragment.viewModel.onBreakZoneClick(it)

}
