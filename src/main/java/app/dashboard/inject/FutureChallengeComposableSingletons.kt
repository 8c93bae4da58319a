/*
 * Keeps a single stored composable lambda that draws the dashboard shimmer.
 */
package app.dashboard.inject

import androidx.compose.runtime.Composable
import dashboard.compose.DashboardShimmer

object FutureChallengeComposableSingletons {
  val lambda_1: @Composable () -> Unit = {
      DashboardShimmer()
  }
}
