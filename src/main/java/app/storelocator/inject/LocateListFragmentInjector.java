/*
 * LocateListFragmentHiltBase.inject casts the fragment component to this to inject members.
 */
package app.storelocator.inject;

import com.tortevio.storelocator.list.LocateListFragment;

public interface LocateListFragmentInjector {
    void inject(LocateListFragment fragment);
}
