/*
 * Gives each variant kind a localized title. The title is stored as a string resource id and
 * resolved only when a Context is passed. Color labels carry an image URL, and size labels always
 * have none.
 */
package app.product.detail

import android.content.Context
import app.order.common.StringResources

/**
 * Définit un label spécifique à un type de variante (taille ou couleur).
 */
sealed class VariantLabel(
    private val title: Int,
    val label: String,
    val variantIds: List<String>,
    val imageUrl: String?,
) {
    fun resolveTitle(context: Context): String = context.getString(title)
    /**
     * With three variant ids this yields "+ 2", which counts the variants beyond the first.
     */
    fun getAdditionalCountLabel() = "+ ${variantIds.size - 1}"

    class ColorLabel(
        label: String,
        variantIds: List<String>,
        imageUrl: String?,
    ) : VariantLabel(StringResources.product_detail_color_title, label = label, variantIds = variantIds, imageUrl = imageUrl)

    class SizeLabel(
        label: String,
        variantIds: List<String>,
    ) : VariantLabel(StringResources.product_detail_size_title, label = label, variantIds = variantIds, imageUrl = null)
}
