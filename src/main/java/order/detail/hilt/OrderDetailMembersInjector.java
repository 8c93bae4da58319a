/*
 * A static setter that puts a Lazy OrderOnlineListFactory into OrderDetailFragment's _router
 * field; the factory is created only on its first get().
 */
package order.detail.hilt;

import dagger.MembersInjector;

import com.tortevio.order.online.detail.auchan.OrderDetailFragment;

import app.order.common.OrderOnlineListFactory;
import dagger.Lazy;

public abstract class OrderDetailMembersInjector implements MembersInjector<OrderDetailFragment> {

    public static void injectViewModelFactory(OrderDetailFragment instance,
                                              Lazy<OrderOnlineListFactory> router) {
        instance._router = router;
    }
}
