package com.tortevio.order.online.again;

/**
 * Injects the members of the order-again fragment; implemented by the fragment component that
 * generatedComponent returns.
 */
public interface OrderAgainFragmentComponent {
    void injectOrderAgainFragment(OrderAgainFragment fragment);
}
