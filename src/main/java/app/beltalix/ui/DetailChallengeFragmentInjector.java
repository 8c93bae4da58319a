/*
 * Sets DetailChallengeFragment's _router field to a dagger Lazy of ConfigModel. The ConfigModel
 * itself is only obtained when get is first called on that Lazy.
 */
package app.beltalix.ui;

import dagger.Lazy;
import dagger.MembersInjector;

import app.config.ConfigModel;

import com.tortevio.challenge.detail.DetailChallengeFragment;

public abstract class DetailChallengeFragmentInjector implements MembersInjector<DetailChallengeFragment>
{
    public static void injectViewModelFactory(DetailChallengeFragment detailChallengeFragment, Lazy<ConfigModel> injectedProvider)
    {
        detailChallengeFragment._router = injectedProvider;
    }
}
