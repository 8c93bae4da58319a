package app.paymentcards.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the key of the payment cards list view model.
 */
public abstract class PaymentCardsListViewModelKey implements Factory {
  /**
   * The key is built from the name in PaymentCardsListViewModelNames, not from a literal here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PaymentCardsListViewModelNames.viewModelClassName());
  }
}
