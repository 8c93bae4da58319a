/*
 * Declares the single injection call HiltOpeningHoursFragment makes on its component.
 */
package app.hours.ui;

public interface OpeningHoursInjector {
  void injectFragment(OpeningHoursDialog fragment);
}
