/*
 * Returns the dashboard view-model's fully qualified class name as a fixed string.
 */
package app.dashboard.inject;

public final class DashboardViewModelClassName {
    public static String className() {
        return "com.tortevio.defiwaaoh.dashboard.DashboardViewModel";
    }
}
