/*
 * Supplies the order-detail ViewModel class name as a key, failing through Dagger's provides-style
 * null check.
 */
package order.detail.hilt;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class OrderDetailViewModelKey implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(OrderDetailViewModelName.getClassName());
    }
}
