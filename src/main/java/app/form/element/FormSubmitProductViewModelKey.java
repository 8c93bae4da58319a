/*
 * Dagger factory that supplies the FormSubmitProductViewModel class name as a key, and throws
 * NullPointerException if the name is null.
 */
package app.form.element;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FormSubmitProductViewModelKey implements Factory {
   public static String viewModelKey() {
      return Preconditions
         .checkNotNullFromProvides(FormSubmitProductViewModelNames.viewModelClassName());
   }
}
