package app.cache

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Holder of a set of [SelectorAction]s, defaulting to null.
 */
val itemSets: ProvidableCompositionLocal<Set<SelectorAction>?> = staticCompositionLocalOf { null }
