/*
 * Static helper that stores the given Lazy in the instance's injectedProvider field, overwriting
 * any earlier value on each call.
 */
package app.popup2;

import com.tortevio.online.popup.PopupComponentFullDialogFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PopupFullDialogFragmentMembersInjector implements MembersInjector<PopupComponentFullDialogFragment> {

    public static void injectMembers(PopupComponentFullDialogFragment instance, Lazy<Object> injector) {
        instance.injectedProvider = injector;
    }
}
