/*
 * Re-exports three catalog view ids from the app's R class as Java-visible fields.
 */
package catalogres

import com.tortevio.R

object CatalogViewIds {
    @JvmField val catalog_root = R.id.catalog_root
    @JvmField val catalog_image = R.id.catalog_image
    @JvmField val availability_date = R.id.availability_date
}
