/*
 * Builds a >-joined path from the root down to a view, recursing to parents first, e.g.
 * root:eq(0)>list:eq(2).
 */
package app.capture

import app.capture.ViewInfo

internal fun buildPath(view: ViewInfo): String {
    val parts = ArrayList<String>()
    appendPath(view, parts)
    return parts.joinToString(">")
}

internal fun appendPath(view: ViewInfo, parts: ArrayList<String>) {
    val parent = view.parent()
    if (parent != null) {
        appendPath(parent, parts)
    }
    val index = view.index()
    parts.add("${view.name()}:eq($index)")
}
