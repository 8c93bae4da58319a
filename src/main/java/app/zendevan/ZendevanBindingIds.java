package app.zendevan;

/**
 * The data binding variable ids of the zendevan dialog binding, as passed to notifyPropertyChanged
 * and setVariable.
 */
public final class ZendevanBindingIds {
  public static final int _all = 0;
  public static final int fabClickListener = 1;
  public static final int firstText = 2;
  public static final int primaryClickListener = 3;
  public static final int secondText = 4;
  public static final int secondaryClickListener = 5;
}
