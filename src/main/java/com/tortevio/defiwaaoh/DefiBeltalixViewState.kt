/*
 * The two navigation states of the challenge screen, each carrying the route parameter for the
 * graph.
 */
package com.tortevio.defiwaaoh

import com.tortevio.core.route.activity.DefiBeltalixRouteParameter

sealed class DefiBeltalixViewState {
    data class OpenCurrentChallenges(val args: DefiBeltalixRouteParameter?) : DefiBeltalixViewState()
    data class OpenFutureChallenges(val args: DefiBeltalixRouteParameter?) : DefiBeltalixViewState()
}
