/*
 * Static helper that stores the given Lazy in the instance's injector field, overwriting any
 * earlier value on each call.
 */
package app.popup2;

import com.tortevio.online.popup.PopupComponentMarginDialogFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PopupMarginDialogFragmentMembersInjector implements MembersInjector<PopupComponentMarginDialogFragment> {

    public static void injectMembers(PopupComponentMarginDialogFragment instance, Lazy<Object> injector) {
        instance.injector = injector;
    }
}
