/*
 * Declares an empty final class with no fields or methods.
 */
package com.tortevio.storemode.detail;

public final class DetailStorePlaceholder {
}
