/*
 * Holds int resource and navigation identifiers as constants. Three are blank finals given fixed
 * numbers in the static initializer, and the rest are read from the app's generated R class.
 */
package app.order.common;

public final class StyleIds {
  public static final int resId7f11000a;
  public static final int resId7f11000b;
  public static final int resId7f11000c;
  public static final int orderOnlineGraph = com.tortevio.R.navigation.order_online;
  public static final int orderListDestination = com.tortevio.R.id.orderListDestination;
  public static final int orderDetailDestination = com.tortevio.R.id.orderDetailFragment;

  static {
    resId7f11000a = 2131820554;
    resId7f11000b = 2131820555;
    resId7f11000c = 2131820556;
  }
}
