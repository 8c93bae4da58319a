/*
 * FutureChallengeFragmentHiltBase.inject casts the fragment component to this to inject members.
 */
package app.dashboard.inject;

import com.tortevio.defiwaaoh.dashboard.FutureChallengeFragment;

public interface FutureChallengeFragmentInjector {
    void inject(FutureChallengeFragment fragment);
}
