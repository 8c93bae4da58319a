/*
 * Static setters that write dependencies into a PaymentCardsListFragment: the BrowserTabs instance
 * goes to tabsLauncher, and the Lazy SignInNavigation goes to viewModelFactory, so that object is
 * made only on its first get().
 */
package app.paymentcards.di;

import com.tortevio.account.paymentcards.PaymentCardsListFragment;
import com.tortevio.browsertabs.BrowserTabs;

import app.auth.nav.SignInNavigation;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PaymentCardsListInjector implements MembersInjector<PaymentCardsListFragment> {
  public static void injectTabsLauncher(PaymentCardsListFragment instance, BrowserTabs tabsLauncher) {
    instance.tabsLauncher = tabsLauncher;
  }

  public static void injectViewModelFactory(PaymentCardsListFragment instance,
      Lazy<SignInNavigation> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
