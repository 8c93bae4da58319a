/*
 * Outcome of a pin request: names to carry forward, or missing user information.
 */
package com.tortevio.loyalty.create.explain

import com.tortevio.loyalty.create.pin.PinUserParameter

sealed class ExplainState {

    data class InfosOK(
        val pinUserParameter: PinUserParameter
    ) : ExplainState()

    data object MissingInfos : ExplainState()

}
