/*
 * Returns a fixed, fully qualified ViewModel class name as a string.
 */
package ui.product;

public final class ProductSubstitutionViewModelKey {
    public static String viewModelClassName() {
        return "com.tortevio.product.substitution.ProductSubstitutionViewModel";
    }
}
