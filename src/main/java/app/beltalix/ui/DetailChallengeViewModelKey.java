package app.beltalix.ui;

import injection.keys.ClassKeyProvider;
import injection.keys.ClassNameMapper;

public final class DetailChallengeViewModelKey implements ClassKeyProvider
{
    /**
     * The key is the mapped form of the name, not the raw string.
     */
    public static String getViewModelKey()
    {
        return ClassNameMapper.map(DetailChallengeViewModelName.getViewModelName());
    }
}
