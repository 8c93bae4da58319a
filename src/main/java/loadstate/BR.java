package loadstate;

/**
 * The data binding variable ids of the load-state bindings, as passed to notifyPropertyChanged and
 * setVariable.
 */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
  public static final int clickListener = 2;
  public static final int text = 3;
}
