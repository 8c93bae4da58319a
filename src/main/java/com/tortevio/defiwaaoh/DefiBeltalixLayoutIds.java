/*
 * Gives named int constants to eight values: four fixed integers and four aliases of
 * com.tortevio.R.layout entries.
 */
package com.tortevio.defiwaaoh;

public final class DefiBeltalixLayoutIds {
  public static final int defiBeltalixLayoutA = 2131558432;

  public static final int defiBeltalixLayoutB = 2131558498;

  public static final int defiBeltalixLayoutC = 2131558542;

  public static final int defiBeltalixLayoutD = 2131558626;

  /**
   * These four take their values from com.tortevio.R.layout, so they change with that class rather
   * than holding literals.
   */
  public static final int locateMapHeader = com.tortevio.R.layout.locate_map_header;

  public static final int locateMap = com.tortevio.R.layout.locate_map;

  public static final int locateMapCompose = com.tortevio.R.layout.locate_map_compose;

  public static final int locateMapContent = com.tortevio.R.layout.locate_map_content;
}
