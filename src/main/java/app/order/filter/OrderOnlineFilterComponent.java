/*
 * Injection entry point that OrderFilterFragmentBase casts its generated component to.
 */
package app.order.filter;

import com.tortevio.order.online.filter.OrderOnlineFilterBottomSheetDialog;

public interface OrderOnlineFilterComponent {
  void inject(OrderOnlineFilterBottomSheetDialog dialog);
}
