/*
 * Holds the spacing scale as composable getters returning 8, 12, 16, 24 and 32 dp, plus a modifier
 * that pulses an element's opacity as a loading placeholder.
 */
package app.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The paddings of the design system, from the smallest to the largest. */
@Composable
fun smallPadding(): Dp = 8.dp

@Composable
fun mediumPadding(): Dp = 12.dp

@Composable
fun defaultPadding(): Dp = 16.dp

@Composable
fun highPadding(): Dp = 24.dp

@Composable
fun veryHighPadding(): Dp = 32.dp

/** Pulses the element's opacity while content loads. */
fun Modifier.shimmerLoadingAnimation(): Modifier = composed {
    // composed gives each modified element its own remembered transition, so separate placeholders
    // run their own animation instead of sharing one.
    val alpha = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmer",
    )
    // Reading alpha.value here recomposes on each animation frame; with 800 ms linear passes
    // played back in reverse, opacity goes from 1 to 0.4 and back to 1 every 1600 ms.
    alpha(alpha.value)
}
