package app.capture

object CssUrlRewriter {

    @JvmStatic
    fun findUrl(
        collectedCss: String,
        key: String,
        closingQuote: String,
        fromIndex: Int = 0
    ): URL? {
        // Searching starts at fromIndex, so callers can step past a previous match.
        val startIndex = collectedCss.indexOf(key, fromIndex)

        if (startIndex == -1) return null

        // skip the key itself
        val openingQuoteIndex = startIndex + key.length

        val closingQuoteIndex = collectedCss.indexOf(closingQuote, openingQuoteIndex)

        if (closingQuoteIndex == -1) return null

        var closingIndex = closingQuoteIndex
        var openingIndex = openingQuoteIndex

        // unwrap url(...); a value without the closing brace is not remapped
        if (collectedCss.startsWith("url(", openingIndex)) {
            // For a{background:url("a.png");} with key "background:" and closing ";", the indices
            // narrow from url(...) to "a.png" and then to a.png.
            if (!collectedCss.startsWith(")", closingIndex - 1)) return null
            openingIndex += 4
            closingIndex--
        }

        // skip the surrounding quotes (like '"' or "'") if present
        if (collectedCss.startsWith("\"", openingIndex) || collectedCss.startsWith("'", openingIndex)) {
            openingIndex += 1
            closingIndex--
        }

        // there may be a case when url is '' empty
        if (openingIndex >= closingIndex) return null

        val originalUrl = collectedCss.substring(openingIndex, closingIndex)

        return URL(
            value = originalUrl,
            startIndex = openingIndex,
            endIndex = closingIndex
        )
    }


    /**
     * urls must be in ascending, non-overlapping order with indices into this css; otherwise
     * substring throws.
     */
    @JvmStatic
    fun replaceUrls(
        css: String,
        replacements: LinkedHashMap<String, String>,
        urls: MutableList<URL>
    ): String {

        if (urls.isEmpty()) return css

        var lastIndex = 0

        return buildString {
            urls.forEach {
                val newUrl = replacements[it.value].takeIf { it != null }
                    ?: it.value //if there is no replacement keep the old url, so the tags are still correct

                append(
                    css.substring(
                        lastIndex,
                        it.startIndex
                    )
                )
                append(newUrl)
                lastIndex = it.endIndex
            }
            // Copies the remainder after the last replaced URL.
            append(css.substring(lastIndex))
        }
    }

    data class URL(
        val value: String,
        val startIndex: Int,
        val endIndex: Int
    )
}
