/*
 * Turns a progress value into the filled width of a three-step progress bar, or returns null when
 * fewer than three steps are given. Steps past the third are ignored.
 */
package com.tortevio.defiwaaoh

import androidx.compose.ui.unit.Dp
import com.tortevio.core.route.dialog.StepUi

// Splits the width 1:2:2 over the first three steps and fills each part by how far progress has got within that step.
fun calculateProgressOffset(
    totalWidth: Dp,
    progress: Double,
    steps: List<StepUi>
): Dp? = totalWidth
    .run { this / 5 }
    .run { Triple(this, this * 2, this * 2) }
    .let { widths ->
        Triple(
            first = steps.getOrNull(0),
            second = steps.getOrNull(1),
            third = steps.getOrNull(2)
        ).let { steps ->
            with(steps) {
                when (first != null && second != null && third != null) {
                    // Targets are treated as cumulative, so each segment's span is its target
                    // minus the previous one; for example, targets 10, 30 and 60 give spans 10, 20
                    // and 30.
                    true -> Triple(
                        first = first!!.target.toDouble(),
                        second = (second!!.target - first!!.target).toDouble(),
                        third = (third!!.target - second!!.target).toDouble()
                    ).let { multipliers ->
                        Triple(
                            first = progress / multipliers.first,
                            second = (progress - multipliers.first) / multipliers.second,
                            third = (progress - second!!.target) / multipliers.third
                        ).let { ratios ->
                            Triple(
                                first = ratios.first.coerceIn(0.0, 1.0),
                                second = ratios.second.coerceIn(0.0, 1.0),
                                third = ratios.third.coerceIn(0.0, 1.0)
                            ).let { normalized ->
                                with(widths) {
                                    // Ratios are clamped to 0..1 so no part overfills or goes
                                    // negative. Example with width 100dp (parts 20, 40, 40),
                                    // targets 10, 30, 60 and progress 25: the ratios 2.5, 0.75 and
                                    // -0.17 clamp to 1, 0.75 and 0, giving 20 + 30 + 0 = 50dp.
                                    listOf(
                                        first * normalized.first.toFloat(),
                                        second * normalized.second.toFloat(),
                                        third * normalized.third.toFloat()
                                    )
                                }.reduce { m, v ->
                                    with(m) {
                                        // Sums the three filled parts into a single Dp.
                                        plus(v)
                                    }
                                }
                            }
                        }
                    }

                    else -> null
                }
            }
        }
    }
