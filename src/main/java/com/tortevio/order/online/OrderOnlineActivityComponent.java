package com.tortevio.order.online;

/**
 * OrderOnlineActivityBase casts its generated component to this type before calling inject.
 */
public interface OrderOnlineActivityComponent {

  /**
   * Injects the members of the given activity.
   */
  void inject(OrderOnlineActivity activity);

}
