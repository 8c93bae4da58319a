package com.tortevio.home.model.context

/**
 * Classe permettant de stocker :
 * - l'id
 * - le nom de la Category parente
 * - le title
 * - le contexte
 */
data class ContextName(
    val id: String,
    val parentCategory: String,
    val title: String,
    val context: String
)
