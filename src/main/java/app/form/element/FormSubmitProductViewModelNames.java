/*
 * Returns the fully qualified class name of FormSubmitProductViewModel as a plain string.
 */
package app.form.element;

public final class FormSubmitProductViewModelNames {
   public static String viewModelClassName() {
      return "com.tortevio.online.form.FormSubmitProductViewModel";
   }
}
