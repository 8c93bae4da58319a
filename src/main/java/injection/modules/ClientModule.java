package injection.modules;

import android.content.Context;

import app.order.OrderRepository;
import app.order.api.BffOrderService;
import injection.keys.ClassKeyProvider;
import injection.keys.ClassNameMapper;

public final class ClientModule implements ClassKeyProvider
{
    /**
     * Returns what ClassNameMapper.map gives for the repository built by SelectorAction, not the
     * raw instance.
     */
    public static OrderRepository provideClient(Context context, BffOrderService bffOrderService)
    {
        OrderRepository orderRepository2 = SelectorAction.INSTANCE.createClient(context, bffOrderService);
        return ClassNameMapper.map(orderRepository2);
    }
}
