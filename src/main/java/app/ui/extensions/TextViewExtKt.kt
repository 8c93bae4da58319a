/*
 * Extension helpers that set the text, colour, style and accessibility description of a TextView,
 * from raw values or from resource ids. highlightText does the highlighting by spanning the first
 * case-insensitive match of a string, and highlightStringRes passes it a string resource.
 */
@file:JvmName("TextViewExtKt")
package app.ui.extensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.ui.extensions3.getQuantityText

@SuppressLint("DefaultLocale")
fun TextView.setUpperCaseText(valueString: String?, isUpperCase: Boolean) {
    // If isUpperCase is false or the value is null, the current text is left as it is rather than
    // reset.
    if (isUpperCase && valueString != null)
        text = valueString.uppercase()
}

fun TextView.setBoldText(isBold: Boolean) {
    // Deriving the typeface from the current one keeps its family and changes only the weight.
    setTypeface(Typeface.create(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL), if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

fun TextView.setContentDescriptionPlural(quantity: Int, pluralResId: Int, zeroResId: Int) {
    contentDescription = context.getQuantityText(quantity, pluralResId, zeroResId)
}

fun TextView.setTextPlural(quantity: Int, pluralResId: Int, zeroResId: Int) {
    text = context.getQuantityText(quantity, pluralResId, zeroResId)
}

fun TextView.setTextColorRes(color: Int) {
    // Here color is a colour resource id; 0 means none and keeps the current colour.
    if (color != 0)
        setTextColor(context.getColor(color))
}

fun TextView.highlightText(spanText: String?, spanColor: Int?, isSpanBold: Boolean) {
    spanText ?: return

    if (!text.contains(spanText, true)) {
        return
    }

    // Only the first match is spanned; for "an" in "Banana an" the span covers indices 1 to 3.
    val startIndex = text.indexOf(spanText, ignoreCase = true)
    val spannable = SpannableString(text)
    // spanColor is a colour resource id, resolved through resources.
    if (startIndex >= 0 && spanColor != null)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(spanColor, null)),
            startIndex,
            startIndex + spanText.length,
            0
        )

    if (isSpanBold)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + spanText.length, 0)

    text = spannable
}

fun TextView.highlightStringRes(@StringRes findValueRes: Int, @ColorRes toColor: Int?, isSpanBold: Boolean) {
    highlightText(context.getString(findValueRes), toColor, isSpanBold)
}

fun TextView.setStrikeThrough(isStrike: Boolean) {
    paintFlags =
        if (isStrike) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // The early return matters when the flag is not set, because xor would otherwise turn
            // it on.
            if (paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != Paint.STRIKE_THRU_TEXT_FLAG)
                return
            paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
        }
}

fun TextView.setTextColorHex(hexColor: String?) {
    runCatching {
        // Color.parseColor throws on a null or malformed string, and any such failure falls back
        // to white.
        setTextColor(Color.parseColor(hexColor))
    }.onFailure {
        setTextColor(Color.WHITE)
    }
}

fun TextView.setUnderline(isUnderline: Boolean) {
    paintFlags =
        if (isUnderline) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            if (paintFlags and Paint.UNDERLINE_TEXT_FLAG != Paint.UNDERLINE_TEXT_FLAG)
                return
            paintFlags xor Paint.UNDERLINE_TEXT_FLAG
        }
}

/** Describes a count: the plural of formatRes for a count above zero, else the label. */
fun TextView.setCountText(count: Int, formatRes: Int, labelRes: Int) {
    // The count both selects the plural form and fills its format argument, so 3 puts 3 into the
    // chosen string.
    contentDescription = if (count > 0) resources.getQuantityString(formatRes, count, count) else context.getString(labelRes)
}
