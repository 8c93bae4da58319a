/*
 * The contract the generated component implements so OrderDetailFragmentBase can inject the
 * fragment.
 */
package order.detail.hilt;

import com.tortevio.order.online.detail.auchan.OrderDetailFragment;

public interface OrderDetailComponent {
    void injectOrderDetailFragment(OrderDetailFragment frag);
}
