/*
 * Returns a fixed, fully qualified view-model class name.
 */
package app.observer.live;

public final class CancelOrderDetailViewModelName {
    public static String getCancelOrderDetailViewModelName() {
        return "com.tortevio.order.online.cancel.CancelOrderDetailViewModel";
    }
}
