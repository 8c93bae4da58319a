/*
 * Supplies the class name that PaymentCardsListViewModelKey returns as the view model key.
 */
package app.paymentcards.di;

public final class PaymentCardsListViewModelNames {
  public static String viewModelClassName() {
    return "com.tortevio.account.paymentcards.PaymentCardsListViewModel";
  }
}
