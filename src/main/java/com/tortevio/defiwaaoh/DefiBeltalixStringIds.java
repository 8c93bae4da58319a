/*
 * Groups three fixed int constants under named fields for use in this package.
 */
package com.tortevio.defiwaaoh;

public final class DefiBeltalixStringIds {
  public static final int defiBeltalixStringA = 2131886084;

  public static final int defiBeltalixStringB = 2131886096;

  public static final int defiBeltalixStringC = 2131886097;
}
