/*
 * Re-exports nine view ids of the dialog layout from the app's R class as int constants of this
 * package, each equal to the R.id field of the same name.
 */
package app.zendevan;

/** View ids of the zendevan dialog layout. */
public final class ZendevanViewIds {
  public static final int agreeCheckBox = com.tortevio.R.id.agreeCheckBox;
  public static final int contentScroll = com.tortevio.R.id.contentScroll;
  public static final int endGuideline = com.tortevio.R.id.endGuideline;
  public static final int endIcon = com.tortevio.R.id.endIcon;
  public static final int footerLayout = com.tortevio.R.id.footerLayout;
  public static final int headerLayout = com.tortevio.R.id.headerLayout;
  public static final int startGuideline = com.tortevio.R.id.startGuideline;
  public static final int startIcon = com.tortevio.R.id.startIcon;
  public static final int titleText = com.tortevio.R.id.titleText;
}
