/*
 * The fragment component is cast to this in DashboardFragmentHiltBase.inject.
 */
package app.dashboard.inject;

import com.tortevio.defiwaaoh.dashboard.DashboardFragment;

public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}
