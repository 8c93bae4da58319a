/*
 * The generated component implements this; inject() casts to it, then injects.
 */
package ui.product;

import com.tortevio.product.substitution.ProductSuggestDialog;

public interface ProductSuggestFragmentInjector {
    void injectFragment(ProductSuggestDialog productSuggestDialog);
}
