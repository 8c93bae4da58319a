package app.popup2;

import com.tortevio.online.popup.PopupComponentMarginDialogFragment;

import Og.a_2;
import Og.b_2;

public final class PopupMarginDialogFragmentMembersInjector implements b_2<PopupComponentMarginDialogFragment> {

    /**
     * Writes the field directly, null included. The target is in another package, so the field
     * must stay public.
     */
    public static void injectMembers(PopupComponentMarginDialogFragment instance, a_2<Object> injector) {
        instance.injector = injector;
    }
}
