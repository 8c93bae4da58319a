/*
 * Returns one fixed fully qualified class-name string for AddProductZendevanViewModelKey.
 */
package app.zendevan;

public final class  AddProductZendevanViewModelNames {
    
    public static String getViewModelClassName() {
        return "com.tortevio.product.zendevan.AddProductZendevanViewModel";
    }
}
