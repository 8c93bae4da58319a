package app.paymentcards.di;

/**
 * Provides the key of the payment cards list view model.
 */
public final class PaymentCardsListViewModelKey implements bh.a_2 {
  /**
   * The key is built from the name in PaymentCardsListViewModelNames, not from a literal here.
   */
  public static String viewModelKey() {
    return ah.b_2.d(PaymentCardsListViewModelNames.viewModelClassName());
  }
}
