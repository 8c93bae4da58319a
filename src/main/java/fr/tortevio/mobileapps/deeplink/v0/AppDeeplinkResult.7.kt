package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Représente le résultat de résolution d'un deeplink.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {
    /**
     * Each concrete subclass overrides this with a default matching its own case: PRODUCT,
     * PLP_CATEGORY or PLP_KEYWORD. Callers can therefore omit it when constructing. The
     * constructor still accepts any value, so passing a different one leaves type disagreeing with
     * the actual subclass.
     */
    abstract val type: AppDeeplinkType

    /**
     * Deeplink résolu vers un produit spécifique.
     *
     * @property productId Identifiant du produit.
     */
    @Serializable
    data class Product(
        val productId: String,
        override val type: AppDeeplinkType = AppDeeplinkType.PRODUCT,
    ) : AppDeeplinkResult()

    /**
     * Deeplink résolu vers une liste de produits.
     */
    @Serializable
    sealed class PLP : AppDeeplinkResult() {

        /**
         * Résultats de la liste de produits filtrée par catégorie.
         *
         * @property catId Identifiant de la catégorie.
         * @property filters Liste de filtres supplémentaires appliqués.
         * @property sort Trie appliqué sur la liste de produits.
         */
        @Serializable
        data class ByCategory(
            val catId: String,
            val filters: List<AppDeeplinkFilter>,
            override val type: AppDeeplinkType = AppDeeplinkType.PLP_CATEGORY,
            val sort: String?,
        ) : PLP()

        /**
         * Résultats de la liste de produits filtrée par mot-clé.
         *
         * @property keyword Mot-clé associé à la liste (termes recherchés).
         * @property filters Liste de filtres supplémentaires appliqués.
         * @property sort Trie appliqué sur la liste de produits.
         */
        @Serializable
        data class ByKeyword(
            val keyword: String,
            val filters: List<AppDeeplinkFilter>,
            override val type: AppDeeplinkType = AppDeeplinkType.PLP_KEYWORD,
            val sort: String?,
        ) : PLP()
    }
}
