package loadstate;

/**
 * The data binding variable ids of the load-state bindings, as passed to notifyPropertyChanged and
 * setVariable.
 */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
