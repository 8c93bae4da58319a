package app.plp.ids;

public final class StringIds {

    /**
     * This literal id is not linked to R and goes stale if resources are renumbered.
     */
    public static final int stringId = 2131886085;
}
