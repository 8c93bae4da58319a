/*
 * Exposes a single fixed int constant under a named field.
 */
package com.tortevio.loyalty;

public final class LoyaltyResourceIds {
  public static final int loyaltyResourceId = 2131165386;
}
