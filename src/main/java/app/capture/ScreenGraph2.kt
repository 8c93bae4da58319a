/*
 * Sealed screen graph result: either the single EmptyNode or a ChildrenNode that wraps a list of
 * ScreenNode.
 */
package app.capture

sealed class ScreenGraph2 {
    object EmptyNode : ScreenGraph2()

    class ChildrenNode(
        val children: List<ScreenNode>
    ) : ScreenGraph2() {
        /**
         * Equality and hash depend only on the children list, so two ChildrenNode instances with
         * equal lists compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChildrenNode) return false

            if (children != other.children) return false

            return true
        }

        override fun hashCode(): Int {
            return children.hashCode()
        }

        override fun toString(): String {
            return "ScreenGraphNodes(children=$children)"
        }
    }
}
