/*
 * Closed set of dashboard results: either the challenge data to display, or an error holding a
 * text provider.
 */
package com.tortevio.defiwaaoh.dashboard

import com.tortevio.core.TextProvider
import com.tortevio.defiwaaoh.model.DashboardBeltalixChallengeUi

sealed class DashboardOutcome {
    data class OpenDashboard(val data : DashboardBeltalixChallengeUi) : DashboardOutcome()
    data class Error(val strategy: TextProvider) : DashboardOutcome()
}
