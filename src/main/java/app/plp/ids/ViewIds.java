/*
 * Aliases two view IDs from another package's generated resource class.
 */
package app.plp.ids;

public final class ViewIds {

    public static final int firstViewId = com.tortevio.online.plp.R.id.chipsErrorBox;

    public static final int secondViewId = com.tortevio.online.plp.R.id.withErrorViewContainer;
}
