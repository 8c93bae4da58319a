/*
 * Re-exports the three variant kind label string ids as Java-visible fields.
 */
package catalog

import com.tortevio.R

object VariantKind {
    @JvmField val color = R.string.variant_kind_color
    @JvmField val size = R.string.variant_kind_size
    @JvmField val other = R.string.variant_kind_other
}
