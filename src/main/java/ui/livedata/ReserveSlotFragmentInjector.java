/*
 * The generated component implements this; inject() casts to it before injecting.
 */
package ui.livedata;

import com.tortevio.online.slot.ReserveSlotFragment;

public interface ReserveSlotFragmentInjector {
    void injectFragment(ReserveSlotFragment fragment);
}
