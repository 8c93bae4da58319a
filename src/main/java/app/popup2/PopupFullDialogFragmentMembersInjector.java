package app.popup2;

import com.tortevio.online.popup.PopupComponentFullDialogFragment;

import Og.a_2;
import Og.b_2;

public final class PopupFullDialogFragmentMembersInjector implements b_2<PopupComponentFullDialogFragment> {

    /**
     * Stores the injector as given with no null check. The field must stay public because the
     * target class is in another package.
     */
    public static void injectMembers(PopupComponentFullDialogFragment instance, a_2<Object> injector) {
        instance.injector = injector;
    }
}
