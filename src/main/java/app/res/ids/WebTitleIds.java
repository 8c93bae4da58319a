/*
 * Holds a single fixed integer id for the web title style.
 */
package app.res.ids;

public final class WebTitleIds {
  public static final int webTitleStyle;

  static {
    webTitleStyle = 2131820562;
  }
}
