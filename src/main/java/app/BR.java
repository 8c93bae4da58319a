package app;

/**
 * The data binding property ids of the app bindings, as passed to notifyPropertyChanged.
 */
public class BR {
  public static final int all = 0;
  public static final int clickListener = 1;
  public static final int count = 2;
  public static final int errorMessage = 3;
  public static final int item = 4;
  public static final int memo = 5;
  public static final int onItemChanged = 6;
  public static final int onPrimaryClick = 7;
  public static final int onSecondaryClick = 8;
  public static final int secondaryClickListener = 9;
  public static final int selected = 10;
}
