package app.notifications

import androidx.compose.ui.graphics.Color

internal class ButtonPalette {
    companion object {
        /**
         * Each value is a Color handed to ButtonColors; literals follow the 0xAARRGGBB layout, with
         * FF as fully opaque alpha.
         */
        private val darkGrey = Color(0xFF4D4D53)
        val nearBlack = Color(0xFF262626)
        val white = Color(0xFFFFFFFF)
        private val lightGrey = Color(0xFFE1E3E7)
        private val green = Color(0xFF1A8816)
        val borderGrey = Color(0xFFC6CDD1)
        private val offWhite = Color(0xFFF7F7F7)
        val red = Color(0xFFD6180B)
        private val mediumGrey = Color(0xFF73737D)
        private val silverGrey = Color(0xFFAEB0B7)
        private val whiteSmoke = Color(0xFFEFEFEF)
        private val transparent = Color(0x0)
        val primary = red
        val onPrimary = white
        val surface = white
    }
}
