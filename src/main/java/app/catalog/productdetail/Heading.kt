/*
 * Holds a heading's text and optional image, plus a selected flag that markSelected toggles and
 * returns.
 */
package app.catalog.productdetail

class Heading(val title: String, val description: String, val imageUrl: String? = null) {
    var selected: Boolean? = false
        private set

    fun markSelected(): Boolean {
        selected = selected != null && !selected!!
        return selected!!
    }
}
