/*
 * Declares the single call a Hilt component uses to inject PopupComponentFullDialogFragment.
 */
package app.popup2;

import com.tortevio.online.popup.PopupComponentFullDialogFragment;

public interface PopupFullDialogFragmentInjector {
    void injectPopupFullDialogFragment(PopupComponentFullDialogFragment popupFullDialogFragment);
}
