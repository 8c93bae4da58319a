package searchtracking

/**
 * Tracking labels of the search layer: the typed keyword first, then the keywords shown or the one
 * chosen, lowercased and joined with "::".
 */
object SearchLabels {
    private const val SEPARATOR = "::"

    fun suggestionsLabel(searchKeyword: String, keywords: List<String>): String =
        (listOf(searchKeyword) + keywords).joinToString(SEPARATOR).lowercase()

    fun selectionLabel(searchKeyword: String, keywordSelected: String): String =
        "$searchKeyword$SEPARATOR$keywordSelected".lowercase()
}
