/*
 * Holds fixed integer style resource ids for the opening hours button, dialog, text and title,
 * assigned once in a static initializer.
 */
package app.hours.ui;

public final class OpeningHoursStyleIds {
  public static final int hoursButtonStyle;

  public static final int hoursDialogStyle;

  public static final int hoursTextStyle;

  public static final int hoursTitleStyle;

  static {
    hoursButtonStyle = 2132017308;
    hoursDialogStyle = 2132017310;
    hoursTextStyle = 2132018108;
    hoursTitleStyle = 2132018109;
  }
}
