/*
 * Holds a linked tag's labels, name and type, all typed Any.
 */
package com.tortevio.core.repositories.slot.data

data class LinkedTag(
    val customerLabel: Any,
    val internalLabel: Any,
    val name: Any,
    val type: Any
)
