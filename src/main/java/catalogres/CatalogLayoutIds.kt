/*
 * Re-exports the catalog item layout id as a Java-visible field.
 */
package catalogres

import com.tortevio.R

object CatalogLayoutIds {
    @JvmField val item_catalog = R.layout.item_catalog
}
