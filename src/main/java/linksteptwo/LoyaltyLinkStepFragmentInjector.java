package linksteptwo;

import com.tortevio.loyalty.link.step.two.SaveCardStepTwoFragment;

/**
 * Implemented by the fragment component: injects {@link SaveCardStepTwoFragment}'s fields.
 */
public interface LoyaltyLinkStepFragmentInjector {
  void injectSaveCardStepTwoFragment(SaveCardStepTwoFragment fragment);
}
