package app.product.detail

import fr.tortevio.mobileapps.product.shared.v0.AppPdpVariation

/**
 * Transforme une [AppPdpVariation] en [VariantLabel].
 * @param selectedVariantImage url de l'image du produit en cours de visualisation.
 */
fun AppPdpVariation.toVariantLabel(selectedVariantImage: String?): VariantLabel? {
    // Color keeps the image of the product being viewed, and Size gets none. Any other variation
    // yields null.
    return when (this) {
        is AppPdpVariation.Color -> VariantLabel.ColorLabel(label = title, variantIds = ids, imageUrl = selectedVariantImage)
        is AppPdpVariation.Size -> VariantLabel.SizeLabel(label = title, variantIds = ids)
        else -> null
    }
}
