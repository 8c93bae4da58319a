/*
 * Returns the fully qualified view-model class name as a fixed string.
 */
package app.observer.live;

public final class CancelModifyOrderDetailViewModelName {
    public static String getCancelModifyOrderDetailViewModelName() {
        return "com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialogViewModel";
    }
}
