/*
 * Forwards a break-zone state unchanged to openBreakZoneAlternate, the alternate counterpart to
 * the click path in ActionForwarder.
 */
package com.tortevio.online.plp

import app.plp.mapper.BreakZoneState

/**
 * Event handler that consumes adapter callbacks.
 *
 */
internal class AlternateActionForwarder(private val fragment: PLPFragment) : Function1<BreakZoneState, Unit> {


    override operator fun invoke(it: app.plp.mapper.BreakZoneState) = fragment.viewModel.openBreakZoneAlternate(it)

}
