/*
 * Provides the cancel-order view-model name as a key string after a not-null check.
 */
package app.observer.live;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CancelOrderDetailViewModelKeyProvider implements Factory {
    public static String getCancelOrderDetailViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CancelOrderDetailViewModelName.getCancelOrderDetailViewModelName());
    }
}
