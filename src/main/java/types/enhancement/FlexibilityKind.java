/*
 * Three-valued enum; declaration order fixes the ordinals, FLEXIBLE_LOWER zero through INFLEXIBLE
 * two.
 */
package types.enhancement;

public enum FlexibilityKind {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
