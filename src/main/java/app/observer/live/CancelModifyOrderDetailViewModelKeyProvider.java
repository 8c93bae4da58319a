/*
 * Provides the view-model class name string used as a key, taken from
 * CancelModifyOrderDetailViewModelName and checked to be non-null.
 */
package app.observer.live;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CancelModifyOrderDetailViewModelKeyProvider implements Factory {
    public static String getCancelModifyOrderDetailViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CancelModifyOrderDetailViewModelName.getCancelModifyOrderDetailViewModelName());
    }
}
