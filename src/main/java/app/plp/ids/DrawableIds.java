package app.plp.ids;

public final class DrawableIds {

    /**
     * These literal ids are not linked to R. Renumbered resources leave them stale.
     */
    public static final int firstDrawable = 2131231864;
    public static final int secondDrawable = 2131232019;

}
