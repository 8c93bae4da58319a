/*
 * Position of an entry among its group's visible rows, set by indexToEntriesItemType.
 */
package com.tortevio.account.model

enum class EntriesItemType {
  Top,
  Center,
  Bottom,
}
