/*
 * Holds a single integer constant with no resource reference.
 */
package app.plp.ids;

public class MiscIds {

    public static final int miscValue = 65;
}
