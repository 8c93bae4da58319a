/*
 * Dagger factory class with one static provider. It builds the OrderRepository from a Context and
 * a BffOrderService by delegating to SelectorAction.INSTANCE.createClient, and keeps no state of
 * its own.
 */
package injection.modules;

import android.content.Context;

import app.order.OrderRepository;
import app.order.api.BffOrderService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientModule implements Factory
{
    /**
     * Returns the repository built by SelectorAction, checked by Preconditions.checkNotNullFromProvides.
     */
    public static OrderRepository provideClient(Context context, BffOrderService bffOrderService)
    {
        OrderRepository orderRepository2 = SelectorAction.INSTANCE.createClient(context, bffOrderService);
        return Preconditions.checkNotNullFromProvides(orderRepository2);
    }
}
