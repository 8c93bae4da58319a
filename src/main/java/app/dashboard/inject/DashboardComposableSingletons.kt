/*
 * Holds one fixed composable lambda that shows the dashboard shimmer placeholder.
 */
package app.dashboard.inject

import androidx.compose.runtime.Composable
import dashboard.compose.DashboardShimmer

object DashboardComposableSingletons {
  val lambda_1: @Composable () -> Unit = {
      DashboardShimmer()
  }
}
