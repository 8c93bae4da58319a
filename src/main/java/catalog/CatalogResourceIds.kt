/*
 * Re-exports the app's uncategorized string id as a Java-visible field.
 */
package catalog

import com.tortevio.R

object CatalogResourceIds {
    @JvmField val uncategorized = R.string.uncategorized
}
