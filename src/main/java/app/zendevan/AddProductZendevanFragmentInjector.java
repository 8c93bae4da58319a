/*
 * Declares the single call a Hilt component uses to inject AddProductZendevanDialog.
 */
package app.zendevan;

public interface  AddProductZendevanFragmentInjector {
    void injectAddProductZendevanFragment(AddProductZendevanDialog fragment);
}
