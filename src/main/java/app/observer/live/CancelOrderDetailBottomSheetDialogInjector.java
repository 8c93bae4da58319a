/*
 * Declares the inject method through which the generated component fills the cancel-order dialog.
 */
package app.observer.live;

import com.tortevio.order.online.cancel.CancelOrderDetailBottomSheetDialog;

public interface CancelOrderDetailBottomSheetDialogInjector {
    void inject(CancelOrderDetailBottomSheetDialog cancelOrderDetailBottomSheetDialog);
}
