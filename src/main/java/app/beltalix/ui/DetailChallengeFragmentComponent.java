/*
 * DetailChallengeFragmentBase.inject casts the component to this type to inject a
 * DetailChallengeFragment's members.
 */
package app.beltalix.ui;

import com.tortevio.challenge.detail.DetailChallengeFragment;

public interface DetailChallengeFragmentComponent
{
    void injectFragment(DetailChallengeFragment detailChallengeFragment);
}
