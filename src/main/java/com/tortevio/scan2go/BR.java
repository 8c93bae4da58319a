/*
 * Holds one int constant per variable name, numbered consecutively from 0 in alphabetical order.
 * Bindings therefore compare small ints rather than strings when a property changes or a variable
 * is set.
 */
package com.tortevio.scan2go;

/**
 * The data binding variable ids of the scan and go bindings, as passed to notifyPropertyChanged and
 * setVariable.
 */
public class BR {
  /**
   * _all is 0, and data binding treats a change notified with this id as a change of every
   * property.
   */
  public static final int _all = 0;
  public static final int actionClickListener = 1;
  public static final int backClick = 2;
  public static final int cancelClick = 3;
  public static final int cartItem = 4;
  public static final int closeClick = 5;
  public static final int enabled = 6;
  public static final int fabClickListener = 7;
  public static final int flashClick = 8;
  public static final int galleryClick = 9;
  public static final int historyClick = 10;
  public static final int incrementClickListener = 11;
  public static final int itemState = 12;
  public static final int paymentInfo = 13;
  public static final int quantityClickListener = 14;
  public static final int removeClickListener = 15;
  public static final int retryClick = 16;
  public static final int scanClick = 17;
  public static final int scanResult = 18;
  public static final int secondaryClick = 19;
  public static final int showProgress = 20;
  public static final int statusState = 21;
}
