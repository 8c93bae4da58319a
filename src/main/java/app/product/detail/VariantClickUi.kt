package app.product.detail

/**
 * Sélection d'une variante d'un produit.
 *
 * @param product produit affiché
 * @param currentVariantId identifiant de la variante sélectionnée
 * @param type type de variante
 */
data class VariantClickUi(
    val product: ProductDetailUi,
    val currentVariantId: String,
    val type: String,
)
