package com.tortevio.order.instore;

/**
 * Not tied to the class by the compiler; renames must update it.
 */
public final class ViewModelNames {
    // Fully qualified class name of the in-store order view model.
    public static String viewModelClassName() {
        return "com.tortevio.order.instore.OrderInStoreViewModel";
    }
}
