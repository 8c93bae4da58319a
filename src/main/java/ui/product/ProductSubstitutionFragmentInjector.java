package ui.product;

import com.tortevio.product.substitution.ProductSubstitutionDialog;

/**
 * The generated component implements this; inject() casts to it before injecting.
 */
public interface ProductSubstitutionFragmentInjector {
    void injectFragment(ProductSubstitutionDialog fragment);
}
