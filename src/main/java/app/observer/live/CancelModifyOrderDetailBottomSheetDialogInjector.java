/*
 * Declares the method the generated component must offer to fill the cancel-modify dialog's
 * injected fields.
 */
package app.observer.live;

import com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialog;

public interface CancelModifyOrderDetailBottomSheetDialogInjector {
    void inject(CancelModifyOrderDetailBottomSheetDialog cancelModifyOrderDetailBottomSheetDialog);
}
