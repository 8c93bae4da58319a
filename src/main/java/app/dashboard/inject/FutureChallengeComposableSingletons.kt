package app.dashboard.inject

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.compose.DashboardShimmer

/**
 * One shared lambda instance, reused by every composition that shows this shimmer, rather than a
 * new one each time.
 */
object FutureChallengeComposableSingletons {
  @Suppress("UNCHECKED_CAST")
  val lambda_1: (Composer, Int) -> Unit =
          composableLambdaInstance(
                  1632215122,
                  false,
                  { composer: Composer, changed: Int ->
                      // Skip recomposition when nothing changed and the composer allows it
                      if ((changed and 0xb) == 2 && composer.skipping) {
                          // When skipped, the shimmer emitted by the previous composition stays in
                          // place unchanged.
                          composer.skipToGroupEnd()
                      } else {
                          // Start and end are each guarded, so tracing costs nothing unless a
                          // trace is recording.
                          if (isTraceInProgress()) {
                              // The key here matches the one passed to composableLambdaInstance,
                              // linking trace events to this lambda.
                              traceEventStart(
                                      1632215122,
                                      changed,
                                      -1,
                                      "com.tortevio.defiwaaoh.dashboard.ComposableSingletons\$FutureChallengeFragmentKt.lambda-1.<anonymous> (FutureChallengeFragment.kt:140)",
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
