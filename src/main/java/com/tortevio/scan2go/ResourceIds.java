/*
 * Holds three integer resource ids as compile-time constants for this package.
 */
package com.tortevio.scan2go;

public final class ResourceIds {

  public static final int idFirst = 2131820553;

  public static final int idSecond = 2131820557;

  public static final int idThird = 2131820559;
}
