/*
 * Supplies the fully qualified class name that NotificationViewModelKey uses as the view model
 * key.
 */
package app.notifications;

public final class NotificationViewModelClass {
    public static String viewModelClassName() {
        return "com.tortevio.online.notifications.NotificationViewModel";
    }
}
