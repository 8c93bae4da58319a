/*
 * Declares the one call that fills a PaymentCardsListFragment's injected fields.
 */
package app.paymentcards.di;

import com.tortevio.account.paymentcards.PaymentCardsListFragment;

public interface PaymentCardsListComponent {
  void injectFragment(PaymentCardsListFragment fragment);
}
