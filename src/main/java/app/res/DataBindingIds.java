package app.res;

/**
 * The data binding variable ids of the wishlist and title bindings, as passed to
 * notifyPropertyChanged and setVariable.
 */
public class DataBindingIds {
  public static final int _all = 0;
  public static final int item = 1;
  public static final int onAddClick = 2;
  public static final int onMoveClick = 3;
  public static final int onRemoveClick = 4;
  public static final int text = 5;
}
