/*
 * Re-exposes one plurals resource id from R as a static field.
 */
package app.res

import com.tortevio.R

object PluralsRes {
    @JvmField val nombre_jour = R.plurals.nombre_jour
}
