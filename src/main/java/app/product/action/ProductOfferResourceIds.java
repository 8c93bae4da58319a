/*
 * Holds the title and subtitle resource ids, assigned once in a static initializer.
 */
package app.product.action;

public final class ProductOfferResourceIds {
  public static final int titleResId;

  public static final int subtitleResId;
  static {
    titleResId = 2132018082;
    subtitleResId = 2132018083;
  }
}
