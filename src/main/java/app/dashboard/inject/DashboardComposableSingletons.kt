package app.dashboard.inject

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.compose.DashboardShimmer

/**
 * Keeping the lambda in an object means one instance is shared by every composition that shows the
 * dashboard shimmer.
 */
object DashboardComposableSingletons {
  @Suppress("UNCHECKED_CAST")
  val lambda_1: (Composer, Int) -> Unit =
          composableLambdaInstance(
                  822079658,
                  false,
                  { composer: Composer, changed: Int ->
                      // Skip recomposition when nothing changed and the composer allows it
                      if ((changed and 0xb) == 2 && composer.skipping) {
                          // Skipping keeps what the previous composition emitted, so the shimmer
                          // is left as it was.
                          composer.skipToGroupEnd()
                      } else {
                          // Each trace call has its own check, so no trace work happens unless a
                          // trace is recording.
                          if (isTraceInProgress()) {
                              // Uses the same key as composableLambdaInstance, so trace events can
                              // be matched to this lambda.
                              traceEventStart(
                                      822079658,
                                      changed,
                                      -1,
                                      "com.tortevio.defiwaaoh.dashboard.ComposableSingletons\$DashboardFragmentKt.lambda-1.<anonymous> (DashboardFragment.kt:140)",
                              )
                          }
                          DashboardShimmer(composer, 0)
                          if (isTraceInProgress()) {
                              traceEventEnd()
                          }
                      }
                  },
          ) as (Composer, Int) -> Unit
}
