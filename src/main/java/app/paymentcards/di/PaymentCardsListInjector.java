package app.paymentcards.di;

import com.tortevio.account.paymentcards.PaymentCardsListFragment;
import com.tortevio.browsertabs.BrowserTabs;

import app.auth.nav.SignInNavigation;

/**
 * Static setters that write straight into the fragment's fields. Each call overwrites any earlier
 * value.
 */
public final class PaymentCardsListInjector implements Og.b_2<PaymentCardsListFragment> {
  public static void injectTabsLauncher(PaymentCardsListFragment instance, BrowserTabs tabsLauncher) {
    instance.tabsLauncher = tabsLauncher;
  }

  public static void injectViewModelFactory(PaymentCardsListFragment instance,
      Og.a_2<SignInNavigation> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
