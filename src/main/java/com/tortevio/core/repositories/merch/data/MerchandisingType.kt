package com.tortevio.core.repositories.merch.data

/**
 * Type des PMA
 * Etant donné qu'il n'y à pas de clef type dans le modèle, on va déterminer ce type à partir du format du premier élément de la première zone de la PMA
 */
enum class MerchandisingType {
    SHOWCASE,
    BUTTERFLY,
    RECOMMENDATION,
    /**
     * Fallback for any format other than T2S, BF or SC, including none.
     */
    SPONSOR,
}
