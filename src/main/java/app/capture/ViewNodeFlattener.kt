package app.capture

import org.json.JSONObject

object ViewNodeFlattener {
  @JvmStatic
  fun flatten(
    node: JsResultHolder,
    isRootNode: Boolean,
  ): List<JsResultHolder> {
    val childViewNodes = node.children
    // General case: we recursively process all child nodes, resulting in a
    // list of flattened nodes.
    if (childViewNodes == null) {
      // A leaf is wrapped in a new holder and returned as a one-item list.
      return listOf(JsResultHolder(node))
    }
    val flattenedChildren: MutableList<JsResultHolder> = ArrayList()
    for (n in childViewNodes) {
      flattenedChildren.addAll(flatten(n, false))
    }

    // A non-root node is dropped in favour of its children when one of them covers
    // the node's whole area, or when the node itself is invisible.
    var flatten = false
    // The root is never dropped, so the result always keeps a top node.
    if (!isRootNode) {
      for (n in flattenedChildren) {
        val nodeProperties: JSONObject? = node.properties
        val childProperties: JSONObject? = n.properties
        if (nodeProperties != null && childProperties != null) {
          val x = nodeProperties.optInt("x")
          val y = nodeProperties.optInt("y")
          val width = nodeProperties.optInt("width")
          val height = nodeProperties.optInt("height")
          val childX = childProperties.optInt("x")
          val childY = childProperties.optInt("y")
          val childWidth = childProperties.optInt("width")
          val childHeight = childProperties.optInt("height")
          // True when a child's rectangle contains the node's: a node at 0,0 sized 100x50 under a
          // child at 0,0 sized 100x50.
          if (x >= childX && y >= childY && x + width <= childX + childWidth &&
            y + height <= childY + childHeight
          ) {
            flatten = true
            break
          }
        }
        // optInt and optBoolean default to 0 and false, so missing size or visibility counts as
        // hidden. The check sits inside the loop, so a node with an empty child list is kept.
        if (nodeProperties != null &&
          (nodeProperties.optInt("width") == 0 || nodeProperties.optInt("height") == 0 ||
            !nodeProperties.optBoolean("visibility"))
        ) {
          flatten = true
          break
        }
      }
    }
    if (flatten) {
      return flattenedChildren
    } else {
      val flattened = JsResultHolder(node)
      // The kept node's children are replaced by the flattened list.
      flattened.children = flattenedChildren
      return listOf(flattened)
    }
  }
}
