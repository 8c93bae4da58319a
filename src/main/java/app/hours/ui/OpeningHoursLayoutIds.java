/*
 * Holds fixed integer ids for the opening hours screen, item and footer layouts, assigned once at
 * class initialization.
 */
package app.hours.ui;

public final class OpeningHoursLayoutIds {
  public static final int hoursFooterLayout;

  public static final int hoursItemLayout;

  public static final int openingHoursLayout;

  static {
    hoursFooterLayout = 2131558507;
    hoursItemLayout = 2131558611;
    openingHoursLayout = 2131558652;
  }
}
