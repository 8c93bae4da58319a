package app.jsonpath

import android.util.LruCache
import java.util.Stack
import org.json.JSONArray
import org.json.JSONObject

internal object JsonPathEvaluator {

    /**
     * Holds up to 225 paths; validity and tokens are shared by isValidPath and extractValue.
     */
    private val cache: LruCache<String, CachedPath> = LruCache(225)

    private data class CachedPath(
        val isPathValid: Boolean,
        val tokens: List<String>
    )


    private val bracketPattern: Regex by lazy { Regex("[\\[\\]]") }

    private val keyPattern: Regex by lazy {
        val singleQuote = "'([^']*)'"
        val doubleQuote = "\"([^\"]*)\""
        val group = "($singleQuote|$doubleQuote)"
        Regex("^([0-9]\\d*|[\\w]+|${group})$")
    }


    private fun <K, V> LruCache<K, V>.getOrCompute(key: K, block: () -> V): V =
        get(key) ?: block().also { put(key, it) }

    private fun tokenize(jsonPath: String): List<String> {
        return jsonPath.removePrefix("\$")
            .split(bracketPattern)
            .flatMap { when {
                // Quoted keys stay whole so their contents are not split on dots.
                it.startsWith("'") || it.startsWith('"') -> listOf(it)
                else -> it.split(".").filter(String::isNotEmpty) // get all keys by separating json path by dot: "status.state" -> <"status", "state">
            } }
    }

    private fun unquoteTokens(tokens: List<String>): List<String> {
        return tokens.map { it.removeSurrounding("'").removeSurrounding("\"") }
    }

    private fun hasBalancedBrackets(string: String): Boolean {
        val stack = Stack<Char>()
        string.forEach { char ->
            when (char) {
                '[' -> stack.push(char)
                ']' -> {
                    // Catches a closing bracket with no opener, so "a]" is rejected; leftovers
                    // after the loop reject "[[a]".
                    if (stack.isEmpty() || stack.pop() != '[')
                        return false
                }
            }
        }
        return stack.isEmpty()
    }

    /**
     * This function gets the value of a given json path inside of a json string.
     *
     * @param jsonPath - The path to access the wanted value, using ["jsonKey"] or ['jsonKey'] or jsonKey
     * @param json - The parsed JSON to work with
     * @return The value of the jsonPath in the given json or null if no value was found for that
     *  jsonPath or invalid jsonPath
     */
    fun extractValue(jsonPath: String, json: ParsedJson?): String? {
        if (jsonPath.isBlank()) return null
        if (json == null) return null

        if (!isValidPath(jsonPath)) return null

        // isValidPath has just filled the cache entry, so this normally reuses its tokens instead
        // of computing new ones.
        val parsedPath = cache.getOrCompute(jsonPath) {
            val tokens = tokenize(jsonPath)
            CachedPath(true, unquoteTokens(tokens))
        }.tokens

        // An object body takes precedence over an array body.
        var result: Any? = json.getJsonObject() ?: json.getJsonArray()
        // Example: "['a'][0]" gives tokens ["a", "0"]; on {"a":[5]} the result is "5". Missing
        // keys, non-numeric or out-of-range indexes give null.
        parsedPath.forEach { token ->
            result = when (result) {
                is JSONObject -> (result as JSONObject).opt(token)
                is JSONArray -> token.toIntOrNull()?.let { (result as JSONArray).opt(it) }
                else -> null
            }
        }
        // Only leaf values are returned; a JSON null becomes the text "null" through
        // JSONObject.NULL.
        return if (result is JSONObject || result is JSONArray) null else result?.toString()
    }

    /**
     * This function verifies if a json path is valid
     *
     * @param jsonPath - The path to access the wanted value, using ["jsonKey"] or ['jsonKey']
     * or jsonKey
     * @return True if the json path is valid and conforms to the rules that a json path has
     */
    fun isValidPath(jsonPath: String): Boolean {
        val cachedPath = cache.getOrCompute(jsonPath) {

            val tokens = tokenize(jsonPath)
            // Every token must be a plain word, a number, or a fully quoted key.
            val isValid = hasBalancedBrackets(jsonPath) && !jsonPath.contains(".") &&
                tokens.all { keyPattern.matches(it) }
            CachedPath(isValid, if (isValid) unquoteTokens(tokens) else listOf())
        }
        return cachedPath.isPathValid
    }
}
