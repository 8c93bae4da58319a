package com.tortevio.order.online;

import mapper.ClassNameMapper;

import keys.ClassKeyProvider;

/**
 * Provides the view model key derived from its class name.
 */
public final class OrderOnlineActivityViewModelKeyProvider implements ClassKeyProvider {

  /**
   * The key is whatever ClassNameMapper makes of the name from OrderOnlineActivityViewModelName.
   */
  public static String getViewModelKey() {
    return ClassNameMapper.map(
        OrderOnlineActivityViewModelName.getViewModelClassName());
  }
}
