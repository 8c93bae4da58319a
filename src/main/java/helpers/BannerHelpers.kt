package helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.util.dpToPx

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * The drawable must be a GradientDrawable (a shape); it is mutated first so other users of the resource keep their colours.
 */
fun Drawable.applyBackgroundAndStroke(backgroundColor: Int, strokeColor: Int) {
    (mutate() as GradientDrawable).apply {
        setColor(backgroundColor)
        setStroke(1.dpToPx(), strokeColor)
    }
}
