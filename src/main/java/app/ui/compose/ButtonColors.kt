/*
 * Holds a fixed palette of Compose colors as companion-object values, read as ButtonColors.primary
 * and so on without making an instance. Each is built from a packed ARGB number.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

class ButtonColors {

    companion object {

        val primary: Color = Color(4283256147)

        val primaryDark: Color = Color(4280690214)

        val secondary: Color = Color(4281234402)

        val white: Color = Color(4294967295)

        private val surface: Color = Color(4292994023)

        val border: Color = Color(4279928854)

        val hint: Color = Color(4291218897)

        val background: Color = Color(4294440951)

        val divider: Color = Color(4292220939)

        private val accent: Color = Color(4285756285)

        private val shadow: Color = Color(4289638583)

        private val overlay: Color = Color(4293914607)

        /**
         * Color(0) takes the Int overload, so alpha, red, green and blue are all zero and the
         * color draws nothing.
         */
        val transparent: Color = Color(0)
    }
}
