/*
 * Computes the list of changes between successive ReplayItem trees. diff keeps the last tree. On
 * the first call it emits the whole tree as one NodeChange with parent and position -1. After that
 * it lets collectChanges walk both trees by id. Removals become TimestampEvent, inserts become
 * NodeChange, and a changed node becomes ComposeNode. diff is synchronized, so concurrent callers
 * are serialized around the read, swap and release of lastTree.
 */
package app.capture

import app.replay.ReplayItem

class TreeDiffer {

    object TreeDiffUtil {

        /**
         * Compares two [ReplayItem] nodes and, recursively, the children present in both,
         * appending the found changes to [changes].
         */
        fun collectChanges(
            previous: ReplayItem,
            current: ReplayItem,
            networkCallIndex: Long,
            changes: java.util.ArrayList<Any>
        ) {
            // If the ids don't match, the node was replaced.
            if (previous.id() != current.id()) {
                // 1. Add a removal event for the previous node.
                changes.add(
                    TimestampEvent(
                        networkCallIndex,
                        previous.id()
                    )
                )
                // 2. Add the new node.
                changes.add(
                    NodeChange(
                        networkCallIndex,
                        current.parentId(),
                        current.position(),
                        current
                    )
                )
                // After a replacement the children are not compared; the NodeChange carries the
                // current node as a whole.
                return
            }
            // Check for changes on the node itself.
            if (ReplayItem.hasChanged(previous, current)) {
                // A node-level change is recorded, but the walk still continues into the children.
                changes.add(
                    ComposeNode(
                        networkCallIndex,
                        current.id(),
                        current
                    )
                )
            }
            // Children are matched by id with linear searches, so each level costs previous times
            // current comparisons.
            val currentFilteredTags = current.children()
            val previousFilteredTags = previous.children()

            // Added Nodes
            val addedNodes =
                currentFilteredTags.filter { cNode ->
                    previousFilteredTags.none { pNode ->
                        cNode.id() == pNode.id()
                    }
                }

            // For this level, additions are appended before any recursive changes and removals.
            // For example, previous ids [1,2] and current ids [2,3] yield a NodeChange for 3, then
            // the changes under 2, then a TimestampEvent for 1.
            addedNodes.forEach {
                val diff = NodeChange(
                    networkCallIndex,
                    it.parentId(),
                    it.position(),
                    it
                )
                changes.add(diff)
            }
            // Nodes present in both trees are compared recursively, missing ones are removed
            previousFilteredTags.forEach {
                val newer = currentFilteredTags.find { n ->
                    n.id() == it.id()
                }
                if (newer != null) {
                    // Recursion depth follows the depth of the trees.
                    collectChanges(
                        it,
                        newer,
                        networkCallIndex,
                        changes
                    )
                } else {
                    changes.add(
                        TimestampEvent(
                            networkCallIndex,
                            it.id()
                        )
                    )
                }
            }
        }
    }
    @Synchronized
    fun diff(
        currentTreeLight: ReplayItem,
        networkCallIndex: Long
    ): java.util.ArrayList<Any> {
        val last = lastTree
        val changes = java.util.ArrayList<Any>()
        // With no earlier tree there is nothing to compare against, so the whole current tree is
        // sent as one addition.
        if (last == null) {
            changes.add(
                NodeChange(
                    networkCallIndex,
                    -1,
                    -1,
                    currentTreeLight
                )
            )
        } else {
            TreeDiffUtil.collectChanges(
                last,
                currentTreeLight,
                networkCallIndex,
                changes
            )
        }
        // lastTree is swapped before the old tree is released, so the stored tree is never one
        // that has already been released.
        val previousTree = lastTree
        lastTree = currentTreeLight
        previousTree?.let { ReplayItem.release(it) }
        return changes
    }
    /**
     * Holds the tree from the last diff call; it is null until the first call.
     */
    var lastTree: ReplayItem? = null
}
