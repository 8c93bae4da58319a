/*
 * Holds fixed integer ids for the web screen, error view and toolbar layouts.
 */
package app.res.ids;

public final class WebLayoutIds {
  public static final int webErrorLayout;

  public static final int webLayout;

  public static final int webToolbarLayout;

  static {
    webErrorLayout = 2131558444;
    webLayout = 2131558503;
    webToolbarLayout = 2131558578;
  }
}
