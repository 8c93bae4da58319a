package app.order.common;

/**
 * Same naming rule as ViewIds: resId7f11000a holds 0x7f11000a = 2131820554.
 */
public final class StyleIds {
  public static final int resId7f11000a;
  public static final int resId7f11000b;
  public static final int resId7f11000c;

  static {
    resId7f11000a = 2131820554;
    resId7f11000b = 2131820555;
    resId7f11000c = 2131820556;
  }
}
