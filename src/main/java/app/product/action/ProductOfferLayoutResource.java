/*
 * Holds one layout resource id, set in a static block, so it is not a compile-time constant.
 */
package app.product.action;

public final class ProductOfferLayoutResource {
  public static final int layoutId;
  static {
    layoutId = 2131558506;
  }
}
