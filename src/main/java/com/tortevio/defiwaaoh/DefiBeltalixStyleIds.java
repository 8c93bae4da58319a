/*
 * Exposes a single fixed int constant under a named field.
 */
package com.tortevio.defiwaaoh;

public final class DefiBeltalixStyleIds {
  public static final int defiBeltalixStyle = 2131820551;
}
