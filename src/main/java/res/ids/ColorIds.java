/*
 * Three int constants set in a static initializer, so they are not compile-time constants and are
 * read at run time.
 */
package res.ids;

public final class ColorIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131099721;
        secondId = 2131099722;
        thirdId = 2131100514;
    }
}
