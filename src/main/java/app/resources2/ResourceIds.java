package app.resources2;

public final class ResourceIds {

    public static final int firstStringId;
    public static final int secondStringId;

    static {
        // Assigned in a static block, so neither value is a compile-time constant that callers
        // would inline.
        firstStringId = 2132017830;
        secondStringId = 2132018908;
    }

    // Labels of the online order filters (last months, whole year).
    public static final int monthFilterText = com.tortevio.R.string.order_filter_last_months;
    public static final int yearFilterText = com.tortevio.R.string.order_filter_year;
}
