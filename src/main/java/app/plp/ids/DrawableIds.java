/*
 * Holds drawable resource IDs: two numeric literals, then aliases of entries in the shared
 * resource class. The literals stay fixed if resources are regenerated, while the aliases follow
 * the regenerated values.
 */
package app.plp.ids;

public final class DrawableIds {

    public static final int firstDrawable = 2131231864;
    public static final int secondDrawable = 2131232019;

    public static final int offerStore = com.tortevio.R.drawable.offer_store;
    public static final int divider = com.tortevio.R.drawable.divider;
    public static final int ic_slot_sliding = com.tortevio.R.drawable.ic_slot_sliding;
    public static final int onboardingStep1 = com.tortevio.R.drawable.onboarding_step1;
    public static final int onboardingStep2 = com.tortevio.R.drawable.onboarding_step2;
    public static final int onboardingStep3 = com.tortevio.R.drawable.onboarding_step3;
}
