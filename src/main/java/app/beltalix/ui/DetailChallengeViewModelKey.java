/*
 * Dagger factory class whose provider returns DetailChallengeViewModelName's fixed string,
 * throwing NullPointerException if it were null.
 */
package app.beltalix.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DetailChallengeViewModelKey implements Factory
{
    public static String getViewModelKey()
    {
        return Preconditions.checkNotNullFromProvides(DetailChallengeViewModelName.getViewModelName());
    }
}
