package collections.immutable

/**
 * Read-only collection type shared by [ImmutableList] and [ImmutableSet].
 */
interface ImmutableCollection<out E> : Collection<E>
