/*
 * Entry point through which NotificationFragmentBase injects NotificationFragment's dependencies.
 */
package app.notifications;

import com.tortevio.online.notifications.NotificationFragment;

public interface NotificationFragmentComponent {
   void inject(NotificationFragment fragment);
}
