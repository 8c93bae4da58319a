package com.tortevio.catalog;

/**
 * The data binding property ids of the catalog bindings, as passed to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;
  public static final int emptyState = 1;
  public static final int itemCount = 2;
  public static final int onAddClick = 3;
  public static final int onBackClick = 4;
  public static final int onCloseClick = 5;
  public static final int onNextClick = 6;
  public static final int onShareClick = 7;
  public static final int selectedIndex = 8;
  public static final int heading = 9;
  public static final int onHeadingClick = 10;
  public static final int expanded = 11;
}
