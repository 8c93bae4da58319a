package order.detail.hilt;

import Og.b_2;

import com.tortevio.order.online.detail.auchan.OrderDetailFragment;

import app.order.common.OrderOnlineListFactory;

public final class OrderDetailMembersInjector implements b_2<OrderDetailFragment> {

    /**
     * Static, so it can be called without an injector instance. It replaces any earlier router on
     * the fragment.
     */
    public static void injectViewModelFactory(OrderDetailFragment instance,
                                              Og.a_2<OrderOnlineListFactory> router) {
        instance.router = router;
    }
}
