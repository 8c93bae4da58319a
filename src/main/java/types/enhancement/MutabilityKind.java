/*
 * Two-valued enum; declaration order gives READ_ONLY ordinal zero and MUTABLE ordinal one.
 */
package types.enhancement;

public enum MutabilityKind {
    READ_ONLY,
    MUTABLE
}
