/*
 * Exposes a single fixed int constant under a named field.
 */
package com.tortevio.filter.products;

public final class FilterStringIds {
  public static final int filterStringId = 2131886081;
}
