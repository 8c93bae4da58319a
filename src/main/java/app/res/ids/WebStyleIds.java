/*
 * Holds web style resource ids set in a static initializer, plus one string id read directly from
 * the R class.
 */
package app.res.ids;

public final class WebStyleIds {
  public static final int webButtonStyle;

  public static final int webDialogStyle;

  public static final int webTextStyle;

  public static final int lastUpdatedFormat = com.tortevio.R.string.last_updated_format;

  static {
    webButtonStyle = 2132018415;
    webDialogStyle = 2132018419;
    webTextStyle = 2132018420;
  }
}
