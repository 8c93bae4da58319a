/*
 * The component injects an OrderInStoreActivity's members through this interface;
 * InjectableOrderInStoreActivity calls it.
 */
package com.tortevio.order.instore;

public interface OrderInStoreInjector {
    void injectActivity(OrderInStoreActivity activity);
}
