/*
 * Declares the single call a Hilt component uses to inject PopupComponentMarginDialogFragment.
 */
package app.popup2;

import com.tortevio.online.popup.PopupComponentMarginDialogFragment;

public interface PopupMarginDialogFragmentInjector {
    void injectPopupMarginDialogFragment(PopupComponentMarginDialogFragment popupMarginDialogFragment);
}
