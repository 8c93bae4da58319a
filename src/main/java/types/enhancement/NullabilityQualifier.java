/*
 * Three-valued enum; declaration order gives FORCE_FLEXIBILITY ordinal zero, NULLABLE one and
 * NOT_NULL two.
 */
package types.enhancement;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}
