package collections

/**
 * Represents a value with the index of it.
 * @param index the index of a value in the sequence or collection iterated.
 * @param value the value.
 */
public data class IndexedValue<out T>(public val index: Int, public val value: T)
