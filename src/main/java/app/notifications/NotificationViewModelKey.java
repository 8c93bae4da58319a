package app.notifications;

import providers.ClassKeyProvider;

import keys.ClassNameMapper;

/**
 * View model key, derived by mapping the class name string through ClassNameMapper.
 */
public final class NotificationViewModelKey implements ClassKeyProvider {
    public static String viewModelKey() {
        return ClassNameMapper.map(NotificationViewModelClass.viewModelClassName());
    }
}
