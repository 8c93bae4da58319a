package app.storelocator.inject;

import com.tortevio.storelocator.address.AddressFragment;

/**
 * AddressFragmentHiltBase.inject() casts the generated component to this type, so that component must implement it.
 */
public interface AddressFragmentInjector {
    void inject(AddressFragment fragment);
}
