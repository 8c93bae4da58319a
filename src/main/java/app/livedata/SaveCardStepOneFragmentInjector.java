/*
 * SaveCardStepOneFragmentHiltBase.inject casts the fragment component to this before injecting.
 */
package app.livedata;

import com.tortevio.loyalty.link.step.one.SaveCardStepOneFragment;

public interface SaveCardStepOneFragmentInjector {
    void inject(SaveCardStepOneFragment fragment);
}
