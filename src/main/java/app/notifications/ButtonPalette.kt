package app.notifications

import a0.s0_2

internal class ButtonPalette {
    companion object {
        /**
         * Each value is a Long handed to ButtonColors; literals follow the 0xAARRGGBB layout, with
         * FF as fully opaque alpha.
         */
        private val darkGrey = s0_2.d(0xFF4D4D53)
        val nearBlack = s0_2.d(0xFF262626)
        val white = s0_2.d(0xFFFFFFFF)
        private val lightGrey = s0_2.d(0xFFE1E3E7)
        private val green = s0_2.d(0xFF1A8816)
        val borderGrey = s0_2.d(0xFFC6CDD1)
        private val offWhite = s0_2.d(0xFFF7F7F7)
        val red = s0_2.d(0xFFD6180B)
        private val mediumGrey = s0_2.d(0xFF73737D)
        private val silverGrey = s0_2.d(0xFFAEB0B7)
        private val whiteSmoke = s0_2.d(0xFFEFEFEF)
        private val transparent = s0_2.b(0x0)
    }
}
