/*
 * Returns a constant class-name string, which DetailChallengeViewModelKey provides as the view
 * model key.
 */
package app.beltalix.ui;

public final class DetailChallengeViewModelName
{
    public static String getViewModelName()
    {
        return "com.tortevio.defiwaaoh.detail.DetailChallengeViewModel";
    }
}
