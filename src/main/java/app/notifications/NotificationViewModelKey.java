package app.notifications;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * View model key, derived from the class name string.
 */
public abstract class NotificationViewModelKey implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(NotificationViewModelClass.viewModelClassName());
    }
}
