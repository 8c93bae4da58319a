package memoadd;

/**
 * Hard-coded variable ids of the memo-add bindings, with no link to generated ids; keep them in
 * step by hand.
 */
public final class PropertyIds {
    public static final int onClick = 1;
    public static final int adapter = 2;
    public static final int enabled = 3;
    public static final int memo = 4;
    public static final int onAddClick = 5;
    public static final int onEditClick = 6;
    public static final int onItemClick = 7;
}
