package com.tortevio.notification.popup;

/**
 * Implemented by the fragment component: injects {@link NotificationPopupDialog}'s fields.
 */
public interface NotificationPopupDialogInjector {
  void injectNotificationPopupDialog(NotificationPopupDialog fragment);
}
