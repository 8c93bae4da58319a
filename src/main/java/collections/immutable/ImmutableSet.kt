/*
 * Marks a Set as read-only by combining it with ImmutableCollection.
 */
package collections.immutable

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
