package app.cache

import K.v_2
import K.z0_2

/**
 * Holder of a set of [SelectorAction]s, defaulting to null.
 */
val itemSets: z0_2<Set<SelectorAction>?> = v_2.d { null }
