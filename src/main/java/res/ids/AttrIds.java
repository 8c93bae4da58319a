/*
 * Three int constants set in a static initializer, so they are not compile-time constants and are
 * read at run time.
 */
package res.ids;

public final class AttrIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2130968627;
        secondId = 2130969233;
        thirdId = 2130969536;
    }
}
