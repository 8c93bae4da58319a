package app.util

import com.google.zxing.BarcodeFormat
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.SuperscriptSpan
import java.util.Locale

fun String.digitsOnly(): String {
    return filter { it.isDigit() }
}

/**
 * Validating if a string is a barcode and what type of barcode
 */
fun String.detectBarcodeFormat(): BarcodeFormat? {

    // Any non-digit character is rejected; an empty string passes here but fails the length check.
    if (this != this.replace("[^0-9]".toRegex(), "")) {
        return null
    }

    if (8 != length && 12 != length && 13 != length && 14 != length) {
        return null
    }

    // EAN-13 is checked first, so a 13-digit code with a valid check digit is never reported as
    // CODE_128.
    return when {
        isEan13(this) -> BarcodeFormat.EAN_13
        isCode128(this) -> BarcodeFormat.CODE_128
        else -> null
    }
}

private fun isCode128(code: String): Boolean {

    val code128Regex = Pair(
        Regex("^[\\000-\\\\177]*$", RegexOption.IGNORE_CASE),
        Regex("^[\\000 -\\\\137] *$", RegexOption.IGNORE_CASE)
    )
    val code128CRegex = Pair(
        Regex("^[\\040-\\\\177]*$", RegexOption.IGNORE_CASE),
        Regex("^(([0-9]{2})+?)*$", RegexOption.IGNORE_CASE)
    )

    // match size of regex
    val normalisedCode = code.padEnd(14, '0')

    // find a match for any of the code128 regex
    return code128Regex.first.matches(normalisedCode)
            || code128Regex.second.matches(normalisedCode)
            || code128CRegex.first.matches(normalisedCode)
            || code128CRegex.second.matches(normalisedCode)
}

// validate if a string is a valid EAN 13
private fun isEan13(code: String): Boolean {
    if (code.length != 13) return false

    // first 12 digit (so minus the very last one)
    var tableA = 0
    for (i in 0 until code.length - 1) {
        // odd indexes use the 3 coefficient
        if ((i) % 2 != 0) {
            tableA += ("" + code[i]).toInt() * 3
        } else {
            tableA += ("" + code[i]).toInt()
        }
    }
    // calculate with mod 10 and last digit
    val checkDigit = (10 - tableA % 10) % 10

    return checkDigit == ("" + code[code.length - 1]).toInt()
}

/**
 * Set to titlecase the first letter of each
 * word separated by ' ', the rest being lowercased.
 */
fun String.capitalizeEachWords() = lowercase(Locale.getDefault())
    .split(" ")
    .joinToString(" ") { string -> string.capitalizeFirst() }

fun String.capitalizeFirst(): String {
    return if (isNotEmpty()) {
        StringBuilder().apply {
            append(
                this@capitalizeFirst.first().let {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            )
            // The rest is appended unchanged; any lowercasing is left to the caller, as in
            // capitalizeEachWords.
            append(this@capitalizeFirst.substring(1))
        }.toString()
    } else {
        this
    }
}

/**
 * Convert an HTML String into a Charsequence
 */

fun String.toHtmlSpanned(): CharSequence {
    // FROM_HTML_MODE_COMPACT exists only from API 24, so older versions use the deprecated
    // single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Find the position of the [find] string in the [this] string
 * and apply a [SuperscriptSpan] on it
 */
fun String.superscriptText(find: String): Spannable {
    // Only the first occurrence of find is superscripted.
    indexOf(find)
        .takeIf { it > -1 }
        ?.let { index ->
            val endIndex = index + find.length
            val superscriptSpan = SuperscriptSpan()
            // This return leaves the function, so the unspanned copy below is returned only when
            // find is absent.
            return SpannableString.valueOf(this).apply {
                setSpan(
                    superscriptSpan,
                    index,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    return SpannableString.valueOf(this)
}
