package app.order.common;

/**
 * The data binding variable ids of the order bindings, as passed to notifyPropertyChanged and
 * setVariable.
 */
public final class ActionIds {
  public static final int _all = 0;
  public static final int applyListener = 1;
  public static final int cancelAction = 2;
  public static final int cancelListener = 3;
  public static final int confirmAction = 4;
  public static final int confirmEnabled = 5;
  public static final int confirmListener = 6;
  public static final int enabledFlag = 7;
  public static final int listenerFirst = 8;
  public static final int listenerSecond = 9;
  public static final int pendingAction = 10;
  public static final int pickAction = 11;
  public static final int selection = 12;
  public static final int text = 13;
  public static final int viewModel = 14;
}
