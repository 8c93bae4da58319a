package app.ui.item;

/** The data binding variable ids of the quantity control's binding. */
public class BR {
  public static final int _all = 0;
  public static final int model = 1;
}
