/*
 * Returns the store list view-model's fully qualified class name as a fixed string.
 */
package app.storelocator.inject;

public final class LocateListViewModelClassName {
    public static String className() {
        return "com.tortevio.storelocator.list.LocateListViewModel";
    }
}
