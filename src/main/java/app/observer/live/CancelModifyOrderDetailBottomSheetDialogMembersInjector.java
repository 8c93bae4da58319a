/*
 * Static setters that write injected values straight into the fields of
 * CancelModifyOrderDetailBottomSheetDialog, one field per method.
 */
package app.observer.live;

import dagger.MembersInjector;

import dagger.Lazy;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialog;

import app.order.common.OrderOnlineListFactory;

import app.environment2.EnvironmentRepository;

public abstract class CancelModifyOrderDetailBottomSheetDialogMembersInjector implements MembersInjector<CancelModifyOrderDetailBottomSheetDialog> {

    /**
     * The Lazy wrapper itself is stored, so the OrderOnlineListFactory is not created until the
     * dialog first calls get on it.
     */
    public static void injectViewModelFactory(CancelModifyOrderDetailBottomSheetDialog cancelModifyOrderDetailBottomSheetDialog, Lazy<OrderOnlineListFactory> injectedProvider) {
        cancelModifyOrderDetailBottomSheetDialog.viewModelFactory = injectedProvider;
    }

    public static void injectBrowserTabsHelper(CancelModifyOrderDetailBottomSheetDialog cancelModifyOrderDetailBottomSheetDialog, BrowserTabs browserTabsHelper) {
        cancelModifyOrderDetailBottomSheetDialog.browserTabsHelper = browserTabsHelper;
    }

    /**
     * These are plain assignments with no null check, so whatever the caller passes, null
     * included, lands on the dialog.
     */
    public static void injectEnvironment(CancelModifyOrderDetailBottomSheetDialog cancelModifyOrderDetailBottomSheetDialog, EnvironmentRepository environmentRepository) {
        cancelModifyOrderDetailBottomSheetDialog.environmentRepository = environmentRepository;
    }
}
