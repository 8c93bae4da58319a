/*
 * Mirrors view ids from the app's R class as public static final ints, so Java code can reach them
 * through this class.
 */
package ui.product;

/** View ids of the screen and screen_large layouts. */
public final class ScreenViewIds {
  public static final int badge_view = com.tortevio.R.id.badge_view;
  public static final int bottom_divider = com.tortevio.R.id.bottom_divider;
  public static final int container_layout = com.tortevio.R.id.container_layout;
  public static final int content_container = com.tortevio.R.id.content_container;
  public static final int discount_view = com.tortevio.R.id.discount_view;
  /**
   * divider, top_divider and bottom_divider are three distinct ids, so each names its own view.
   */
  public static final int divider = com.tortevio.R.id.divider;
  public static final int empty_state_layout = com.tortevio.R.id.empty_state_layout;
  public static final int floating_button = com.tortevio.R.id.floating_button;
  public static final int footer_layout = com.tortevio.R.id.footer_layout;
  public static final int header_layout = com.tortevio.R.id.header_layout;
  public static final int headline_view = com.tortevio.R.id.headline_view;
  /**
   * icon1 to icon4 are four separate ids, one per view.
   */
  public static final int icon1 = com.tortevio.R.id.icon1;
  public static final int icon2 = com.tortevio.R.id.icon2;
  public static final int icon3 = com.tortevio.R.id.icon3;
  public static final int icon4 = com.tortevio.R.id.icon4;
  public static final int label_view = com.tortevio.R.id.label_view;
  public static final int list_view = com.tortevio.R.id.list_view;
  /**
   * nested_scroll_view and scroll_view are different ids for different views.
   */
  public static final int nested_scroll_view = com.tortevio.R.id.nested_scroll_view;
  public static final int price_view = com.tortevio.R.id.price_view;
  public static final int scroll_view = com.tortevio.R.id.scroll_view;
  /**
   * shimmer_layout, empty_state_layout and content_container are separate ids, each its own view.
   */
  public static final int shimmer_layout = com.tortevio.R.id.shimmer_layout;
  public static final int title_view = com.tortevio.R.id.title_view;
  public static final int toolbar_layout = com.tortevio.R.id.toolbar_layout;
  public static final int top_divider = com.tortevio.R.id.top_divider;
}
