/*
 * Three style resource ids held as compile-time int constants.
 */
package app.resources.ids;

public final class StyleResourceIds {
    public static final int firstStyleId = 2132017221;
    public static final int secondStyleId = 2132017222;
    public static final int thirdStyleId = 2132018041;
}
